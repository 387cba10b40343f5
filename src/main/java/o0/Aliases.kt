package o0

typealias SqlQuery = databinding.SqlQuery
