/*
 * The private constructor leaves INSTANCE as the only instance.
 */
package buckets

/** The bucket that holds nothing. */
class EmptyBucket private constructor() : Bucket {
    companion object {
        @JvmField
        val INSTANCE = EmptyBucket()
    }
}
