/*
 * Runs a multi-dimensional animation as independent float animations, one per vector index, each
 * taken from anims.getKeyframe(index). Value and velocity results are built fresh and filled index
 * by index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animspec

import animation.VectorizedSpec
import app.core2.TaggedWrapper
import androidx.compose.animation.core.AnimationVector

/**
 * Animates each dimension of a vector with the float spec that [anims] gives for it.
 */
class FloatVectorSpec(val anims: TaggedWrapper) : VectorizedSpec {

    private inline fun map(like: AnimationVector, value: (Int) -> Float): AnimationVector {
        // The result takes like's type and size, and slot i is filled from value(i).
        val result = like.newVector()
        for (i in 0 until like.size) result[i] = value(i)
        return result
    }

    override fun interpolate(fraction: Long, value: AnimationVector, p1: AnimationVector, p2: AnimationVector) =
        map(value) { anims.getKeyframe(it).getValueFromNanos(fraction, value[it], p1[it], p2[it]) }

    override fun evaluateLinear(initial: AnimationVector, target: AnimationVector, factor: AnimationVector) =
        map(factor) { anims.getKeyframe(it).getEndVelocity(initial[it], target[it], factor[it]) }

    override fun evaluateLength(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): Long {
        // Starts at 0, so a zero-size vector lasts 0. Example: dimensions lasting 300 and 500
        // million ns give 500 million.
        var max = 0L
        for (i in 0 until p0.size) {
            max = maxOf(max, anims.getKeyframe(i).getDurationNanos(p0[i], p1[i], p2[i]))
        }
        return max
    }

    override fun evaluateMax(initial: Long, value: AnimationVector, scale: AnimationVector, factor: AnimationVector) =
        map(factor) { anims.getKeyframe(it).getVelocityFromNanos(initial, value[it], scale[it], factor[it]) }
}
