package app.flow

import d5.l_2
import d5.x_2
import app.flow.h_2
import app.flow.i_2
import o0.d1_2

import x.o0_2
import x.p0_2
import x.q_2

class TransitionSelector(
    private val stateHolder: i_2,
    private val forwardTransition: (q_2<l_2>) -> Any,
    private val backTransition: (q_2<l_2>) -> Any,
    private val isPop: d1_2<Boolean>,
    private val kind: Int,
) : (q_2<l_2>) -> Any {
    override operator fun invoke(transition: q_2<l_2>): Any {
        when (kind) {
            0 -> {
                // Kind 0 uses a() and expects p0_2 from the chosen lambda. Other kinds use b() and
                // expect o0_2.
                val destination = transition.a().j as h_2
                // backTransition is used only when both stateHolder.c and isPop are false.
                // Otherwise forwardTransition is used.
                return if (!stateHolder.c.value && !isPop.value) {
                    // Walks the destination hierarchy; nothing is taken from it.
                    for (ancestor in x_2.b(destination)) {
                    }
                    // A lambda that returns any other type fails this cast at runtime.
                    backTransition(transition) as p0_2
                } else {
                    for (ancestor in x_2.b(destination)) {
                    }
                    forwardTransition(transition) as p0_2
                }
            }
            else -> {
                val destination = transition.b().j as h_2
                return if (!stateHolder.c.value && !isPop.value) {
                    for (ancestor in x_2.b(destination)) {
                    }
                    backTransition(transition) as o0_2
                } else {
                    for (ancestor in x_2.b(destination)) {
                    }
                    forwardTransition(transition) as o0_2
                }
            }
        }
    }
}
