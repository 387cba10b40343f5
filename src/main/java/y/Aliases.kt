package y

/** Compose animation-core's Transition. */
typealias e1_2 = androidx.compose.animation.core.Transition<Any?>

/** A Transition's TransitionAnimationState. */
typealias c1_2 = androidx.compose.animation.core.Transition<Any?>.TransitionAnimationState<*, *>

/** Compose animation-core's TweenSpec over floats. */
typealias i1_2 = androidx.compose.animation.core.TweenSpec<Float>

/** Compose animation-core's AnimationSpec. */
typealias h_2 = androidx.compose.animation.core.AnimationSpec<Any?>
