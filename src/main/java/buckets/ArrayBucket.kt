/*
 * A Bucket whose items live in an ArrayList, starting empty.
 */
package buckets

/** A bucket that keeps its items in a list. */
class ArrayBucket : Bucket {
    val items: MutableList<Any?> = ArrayList()
}
