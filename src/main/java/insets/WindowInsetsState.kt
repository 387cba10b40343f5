/*
 * Wraps compat window insets with equality by value and a lookup of the top system-bar inset.
 */
package insets

import androidx.core.view.WindowInsetsCompat

/** Window insets as a view receives them. */
class WindowInsetsState(val insets: WindowInsetsCompat) {
    val impl = InsetsState(insets)

    /**
     * Only the system bars type counts, so cutout or keyboard insets are left out.
     */
    fun topInset(): Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

    override fun equals(other: Any?): Boolean = other is WindowInsetsState && other.insets == insets

    override fun hashCode(): Int = insets.hashCode()
}
