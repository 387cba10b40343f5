package app.draggable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A drag of an anchored draggable: the value it heads for, whether it runs, and what runs once it settles. */
class DragProgress(val target: State<Any?>, val inProgress: MutableState<Boolean>, val onSettled: () -> Unit)
