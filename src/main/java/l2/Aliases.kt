package l2

/** Compose ui's SemanticsPropertyReceiver. */
typealias y_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
