/*
 * Returns an untyped object, possibly null, that callers cast.
 */
package support

/** Creates an object on demand. */
interface Factory {
    fun create(): Any?
}
