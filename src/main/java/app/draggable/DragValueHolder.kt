package app.draggable

import androidx.compose.runtime.MutableState

/** The value an anchored draggable shows as selected. */
class DragValueHolder(val selected: MutableState<Any?>)
