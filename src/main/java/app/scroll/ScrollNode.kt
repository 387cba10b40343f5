package app.scroll

import androidx.compose.ui.Modifier
import app.channels.EventChannel

/** Foundation's DragGestureNode: the node that owns a scrollable's drag events. */
open class ScrollNode : Modifier.Node() {
    /** The drag events of the gesture in progress. */
    var dragEvents: EventChannel? = null
}
