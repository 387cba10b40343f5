package query

typealias SqlStatement = androidx.sqlite.db.SupportSQLiteQuery
typealias ResolveFlags = compat.ResolveFlags
