/*
 * Every index maps to a null content type, whatever kind is.
 */
package app.widgets

/** A content type lambda of a lazy list item; kind 7 is an item with no content type. */
class VariantLambda(private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
