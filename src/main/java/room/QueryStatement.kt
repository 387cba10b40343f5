package room

/** A pooled query seen as a statement's program. */
class QueryStatement(val query: PooledQuery)
