package sqlitehelper

typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
