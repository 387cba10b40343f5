package y

/** Compose animation-core's Transition. */
typealias e1_2 = androidx.compose.animation.core.Transition<Any?>

/** A Transition's TransitionAnimationState. */
typealias c1_2 = androidx.compose.animation.core.Transition<Any?>.TransitionAnimationState<*, *>
