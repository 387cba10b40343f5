package app.sqlite

/** androidx.sqlite's SQLiteConnection. */
typealias SqlConnection = androidx.sqlite.SQLiteConnection
