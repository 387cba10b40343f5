/*
 * Makes a new Registry on every create call; nothing is shared or cached.
 */
package registry

/** A registry made on demand ([create]). */
class Registry {
    companion object {
        @JvmStatic
        fun create(): Registry = Registry()
    }
}
