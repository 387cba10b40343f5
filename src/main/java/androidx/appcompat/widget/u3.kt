/*
 * Routes SearchView's query events to l and q; changes always return true after l runs, and
 * submits return q's result.
 */
package androidx.appcompat.widget

/** Told when a search view's query text changes ([l]) or is submitted ([q]). */
interface u3 : SearchView.OnQueryTextListener {
    fun l(query: String?)

    fun q(query: String?): Boolean

    override fun onQueryTextChange(newText: String?): Boolean = true.also { l(newText) }

    override fun onQueryTextSubmit(query: String?): Boolean = q(query)
}
