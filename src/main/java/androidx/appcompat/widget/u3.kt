package androidx.appcompat.widget

/** Told when a search view's query text changes ([l]) or is submitted ([q]). */
interface u3 {
    fun l(query: String?)

    fun q(query: String?): Boolean
}
