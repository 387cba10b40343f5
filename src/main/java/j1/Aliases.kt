package j1

import androidx.compose.ui.focus.FocusRequester

/** Compose ui's FocusRequester companion values, by their compiled names: [b] is Cancel. */
object y_2 {
    @JvmField
    val b = FocusRequester.Cancel
}
