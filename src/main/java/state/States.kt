/*
 * Creates a Compose MutableState of Boolean with the default equality policy.
 */
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object States {
    fun mutableValueOf(value: Boolean): MutableState<Boolean> = mutableStateOf(value)
}
