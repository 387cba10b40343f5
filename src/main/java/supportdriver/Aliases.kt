package supportdriver

typealias SupportConnection = androidx.room.driver.SupportSQLiteConnection
