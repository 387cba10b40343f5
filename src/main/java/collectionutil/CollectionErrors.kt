/*
 * Always throws; the Nothing type lets callers skip a return.
 */
package collectionutil

/** androidx.collection's internal throw helpers. */
object CollectionErrors {
    @JvmStatic
    fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
