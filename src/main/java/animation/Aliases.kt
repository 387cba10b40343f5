package animation

typealias AnimationVector = androidx.compose.animation.core.AnimationVector
typealias FloatSpec = androidx.compose.animation.core.FloatAnimationSpec
typealias FloatSpring = androidx.compose.animation.core.FloatSpringSpec

/** Compose animation's MutableTransitionState over the dialogs' phases. */
typealias TransitionState = androidx.compose.animation.core.MutableTransitionState<app.dialog2.TransitionPhase>

/** Compose animation's AnimatedVisibilityScope. */
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
