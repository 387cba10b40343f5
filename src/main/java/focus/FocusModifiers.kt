@file:Suppress("UNCHECKED_CAST")

package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester

/** Focus modifiers in compiled form. */
object FocusModifiers {
    /** Modifier.focusRequester(handle). */
    fun requester(handle: FocusRequester): Modifier = Modifier.focusRequester(handle)

    /** modifier.onFocusChanged(listener). */
    fun onChanged(modifier: Modifier, listener: Function1<*, *>): Modifier =
        modifier.onFocusChanged(listener as (FocusState) -> Unit)
}
