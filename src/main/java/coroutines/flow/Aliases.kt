package coroutines.flow

/** A Room query block, run on a connection of the database. */
typealias ActionSelectionLambda = (androidx.sqlite.SQLiteConnection) -> Any?

/** mapLatest's transform (emits what the transform gives for each value). */
typealias TransformBlock = hb.MapLatestTransform
