/*
 * Sets a Compose state to true when EmojiCompat finishes loading, so readers recompose; a failed
 * load leaves it unchanged. The state must be a MutableState, or the cast throws
 * ClassCastException.
 */
package emojistate

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat
import androidx.compose.runtime.State

/** Sets [state] to true once the emoji font has loaded; [owner] is who asked. */
class LoadCallback(val state: State<Boolean>, val owner: Any) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        (state as MutableState<Boolean>).value = true
    }
}
