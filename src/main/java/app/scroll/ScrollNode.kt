package app.scroll

import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel

/** Foundation's DragGestureNode: the node that owns a scrollable's drag events. */
open class ScrollNode : Modifier.Node() {
    /** The drag events of the gesture in progress. */
    var dragEvents: Channel<Any?>? = null
}
