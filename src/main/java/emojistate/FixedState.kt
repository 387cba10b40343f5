package emojistate

import androidx.compose.runtime.State

/** A state that never changes. */
class FixedState(override val value: Boolean) : State<Boolean>
