/*
 * Implementations return the Bucket holding one integer tag's items.
 */
package buckets

interface BucketProvider {
    fun getBucket(tag: Int): Bucket
}
