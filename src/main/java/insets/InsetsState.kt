/*
 * Reports whether the wrapped compat insets have been consumed.
 */
package insets

import androidx.core.view.WindowInsetsCompat

/** The state behind a set of window insets. */
class InsetsState(val insets: WindowInsetsCompat) {
    fun isConsumed(): Boolean = insets.isConsumed
}
