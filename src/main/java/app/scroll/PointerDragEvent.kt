package app.scroll

/** Foundation's DragEvent: the events a drag gesture sends to its node. */
sealed class PointerDragEvent

/** DragEvent.DragStopped: the drag ended with a velocity. */
class DragEnded(val velocity: Long) : PointerDragEvent()

/** DragEvent.DragCancelled. */
object DragAborted : PointerDragEvent()

/** DragEvent.DragDelta: the drag moved by delta. */
class DragMoved(val delta: Long) : PointerDragEvent()
