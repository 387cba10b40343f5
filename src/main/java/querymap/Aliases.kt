package querymap

/** The raw-query block of the cache's list flow: ActionLambda case 8 (prepare, bind, read the rows through RecordMapper). */
typealias QueryBlock = app.scroll.ActionLambda
