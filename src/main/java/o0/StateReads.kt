package o0

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

/** State.value, as the copies read it. */
fun <T> State<T>.getValue(): T = value

/** MutableFloatState.floatValue. */
fun MutableFloatState.g(): Float = floatValue
