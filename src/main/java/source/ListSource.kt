/*
 * Returns items as an untyped list, so callers cast each element.
 */
package source

/** Something that gives a list of items. */
interface ListSource {
    fun items(): List<*>
}
