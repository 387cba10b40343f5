package app.scroll

/** Foundation's UpdatableAnimationState of a bring-into-view animation; nothing reads it. */
class ScrollAnimator
