package app.flow

import d5.l_2
import app.flow.i_2
import o0.d1_2
import o0.w2_2

import v.h0_2

import x.c0_2
import androidx.compose.animation.SizeTransform
import x.o0_2
import x.p0_2
import x.q_2
import x.u0_2

class AnimationStateMapper(private val sizes: h0_2<String>, private val stateHolder: i_2, private val enterTransition: (q_2<l_2>) -> Any?, private val exitTransition: (q_2<l_2>) -> Any?, private val overlayTransition: (q_2<l_2>) -> Any?, private val visibleEntries: w2_2<List<l_2>>, private val isPop: d1_2<Boolean>) : (q_2<l_2>) -> Any? {
    /**
     * Entries outside visibleEntries get fixed transitions with progress 0.
     */
    override operator fun invoke(transition: q_2<l_2>): Any? = if (visibleEntries.value.contains(transition.a())) {
        val key = transition.a().n
        // A key not yet seen is stored with 0 progress first.
        var animationProgress = sizes.getOrPut(key) { 0f }
        // Progress moves only when the two keys differ. For example, a stored 2f with both flags
        // false becomes 3f.
        if (transition.b().n != transition.a().n) {
            animationProgress = if (!stateHolder.c.value && !isPop.value) animationProgress + 1f else animationProgress - 1f
        }
        // The value is saved under b().n, so the next transition starts from it.
        sizes[transition.b().n] = animationProgress
        c0_2(enterTransition(transition) as o0_2, exitTransition(transition) as p0_2, animationProgress, overlayTransition(transition) as u0_2)
    } else {
        c0_2(o0_2.None, p0_2.None, 0F, SizeTransform())
    }
}
