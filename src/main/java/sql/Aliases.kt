package sql

typealias SqlStatement = androidx.sqlite.db.SimpleSQLiteQuery
