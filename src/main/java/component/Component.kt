/*
 * Gives an activity a back dispatcher whose fallback runs when no enabled callback handles back,
 * and that fallback finishes the activity.
 */
package component

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.ComponentActivity

/** A ComponentActivity's lazily made back dispatcher: back finishes [host]. */
class ComponentHostDelegate(@JvmField val host: ComponentActivity) {
    @JvmField
    val dispatcher = OnBackPressedDispatcher { host.finish() }
}
