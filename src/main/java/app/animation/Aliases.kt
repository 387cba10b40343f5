package app.animation

/** Compose's MutableTransitionState over the dialog's show and hide phases. */
typealias AnimationHolder = androidx.compose.animation.core.MutableTransitionState<app.dialog2.TransitionPhase>
