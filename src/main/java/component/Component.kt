package component

import androidx.activity.OnBackPressedDispatcher

/** The activity a lazily made helper belongs to. */
typealias ComponentHost = androidx.activity.ComponentActivity

/** A ComponentActivity's lazily made back dispatcher: back finishes [host]. */
class ComponentHostDelegate(@JvmField val host: ComponentHost) {
    @JvmField
    val dispatcher = OnBackPressedDispatcher { host.finish() }
}
