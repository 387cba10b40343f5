package x

/** Compose animation's ContentTransform. */
typealias c0_2 = androidx.compose.animation.ContentTransform

/** Compose animation's EnterTransition. */
typealias o0_2 = androidx.compose.animation.EnterTransition

/** Compose animation's ExitTransition. */
typealias p0_2 = androidx.compose.animation.ExitTransition

/** Compose animation's AnimatedContentTransitionScope. */
typealias q_2<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>

/** Compose animation's SizeTransform. */
typealias u0_2 = androidx.compose.animation.SizeTransform
