package app.pointer

/** Compose ui's AwaitPointerEventScope. */
typealias PointerScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** Compose ui's PointerInputChange. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
