/*
 * Callers synchronize on lock around every read or write of paths, which is a plain set.
 */
package storage

/** DataStore FileStorage's registry of the files it has open, guarded by [lock]. */
object ActiveFiles {
    @JvmField
    val lock = Any()

    @JvmField
    val paths: MutableSet<String> = mutableSetOf()
}
