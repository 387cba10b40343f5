/*
 * Keeps a dialog's alpha in Compose snapshot state, so any reader recomposes when it changes.
 */
package app.dialog2

import androidx.compose.runtime.mutableFloatStateOf

/** Holds a dialog's current animated alpha, read as [floatState]. */
class AnimatedFloatHolder {
    /**
     * Starts at 0, fully transparent.
     */
    val floatState = mutableFloatStateOf(0f)

    fun update(value: Float) {
        floatState.floatValue = value
    }
}
