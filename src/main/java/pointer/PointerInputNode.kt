package pointer

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose ui's SuspendingPointerInputModifierNodeImpl: a pointer scope and its [pointerInputEventHandler]. */
abstract class PointerInputNode(@JvmField val pointerInputEventHandler: PointerInputEventHandler) : PointerInputScope
