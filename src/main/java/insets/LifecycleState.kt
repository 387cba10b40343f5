/*
 * The contract for applying window insets to a view and returning the remainder.
 */
package insets

import android.view.View

/** Applies window insets to a view and returns what is left. */
interface LifecycleState {
    fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState
}
