package x

/** Compose animation's AnimatedContentTransitionScope. */
typealias q_2<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>
