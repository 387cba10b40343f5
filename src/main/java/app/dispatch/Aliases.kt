package app.dispatch

/** Compose ui's NestedScrollDispatcher. */
typealias NestedScrollRelay = androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
