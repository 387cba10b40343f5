/*
 * Animates whole vectors; FloatVectorSpec implements it by running each dimension through its own
 * float spec, with times as Long nanoseconds.
 */
package animation

import androidx.compose.animation.core.AnimationVector

/**
 * A vector animation spec: [interpolate] gives the value at a play time, [evaluateMax] the
 * velocity at a play time, [evaluateLength] the duration and [evaluateLinear] the end velocity.
 */
interface VectorizedSpec {
    fun interpolate(fraction: Long, value: AnimationVector, p1: AnimationVector, p2: AnimationVector): AnimationVector

    fun evaluateLinear(initial: AnimationVector, target: AnimationVector, factor: AnimationVector): AnimationVector

    /**
     * In FloatVectorSpec this is the longest duration over all dimensions.
     */
    fun evaluateLength(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): Long

    fun evaluateMax(initial: Long, value: AnimationVector, scale: AnimationVector, factor: AnimationVector): AnimationVector
}
