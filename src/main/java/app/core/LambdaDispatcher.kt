package app.core

import app.core.f_2
import app.core.g_2
import app.core.w0_2
import app.core.x0_2
import android.content.Context
import android.content.ContextWrapper
import f2.j1_2
import o0.t1_2
import o0.x2_2

/* Holds several one-argument lambdas and dispatches every invoke() on `kind`. */
class LambdaDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (p1 as e2.n0).c()
                Unit
            }
            // Returns null only when no w0_2 config is found; a null context or density is passed
            // through to g_2.
            1 -> {
                val composer = (p1 as t1_2) as y0.t_2
                val contextKey: x2_2 = f2.n0.b
                val context = o0.h_2.q(composer, contextKey) as Context?
                val density = o0.h_2.q(composer, j1_2.h) as z2.c_2?
                val config = o0.h_2.q(composer, x0_2.a) as w0_2?
                if (config != null) g_2(context, density, config.a, config.b) else null
            }
            2 -> {
                val composer = (p1 as t1_2) as y0.t_2
                val contextKey: x2_2 = f2.n0.b
                // Here the context lookup is cast to non-null Context, so a missing context
                // throws, unlike kind 1, which tolerates null.
                val behavior: b0.a_2 =
                    if (!(o0.h_2.q(composer, contextKey) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                        b0.b_2.c
                    } else {
                        b0.d_2.b
                    }
                behavior
            }
            3 -> Unit
            4 -> true
            5 -> {
                @Suppress("UNCHECKED_CAST")
                b1.g_2(p1 as Map<Any?, Any?>)
            }
            6 -> p1
            7 -> {
                // Observers run while the lock on c1.o_2.c is held, so a callback that waits on
                // another thread holding that lock can deadlock.
                synchronized(c1.o_2.c) {
                    val observers: List<*> = c1.o_2.i
                    // The size is read once, so entries an observer appends during this pass are
                    // not invoked in it.
                    val size = observers.size
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as (Any?) -> Any?).invoke(p1)
                    }
                }
                Unit
            }
            8 -> Unit
            // Unwraps one ContextWrapper level only; any other Context gives null.
            9 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            10 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            11 -> {
                val builder = p1 as d5.c_2
                builder.a = 0
                builder.b = 0
                Unit
            }
            12 -> {
                (p1 as d5.s0_2).a = true
                Unit
            }
            13 -> d5.r_2()
            14 -> (p1 as d5.z_2).k
            15 -> {
                val destination = p1 as d5.z_2
                if (destination is d5.b0_2) {
                    val nodes: g5.k = destination.n
                    nodes.s(nodes.b)
                } else {
                    null
                }
            }
            16 -> {
                (p1 as d5.j0_2).b = true
                Unit
            }
            17 -> Unit
            18 -> Unit
            // Kinds 19 to 22 never return; they always throw.
            19 -> throw f_2.j(p1)
            20 -> throw f_2.j(p1)
            21 -> throw f_2.j(p1)
            22 -> throw f_2.j(p1)
            23 -> Unit
            24 -> e5.a_2(androidx.lifecycle.a1_2.b(p1 as z4.c_2))
            25 -> x.j0_2.a(y.c_2.j(700, 6, null), 2)
            26 -> {
                val destination = ((p1 as x.q_2).b() as d5.l_2).j as e5.h_2
                // Walks the destination's hierarchy without using the nodes.
                val iterator = d5.x_2.b(destination).iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                }
                null
            }
            27 -> x.j0_2.b(y.c_2.j(700, 6, null), 2)
            28 -> (p1 as d5.l_2).n
            else -> {
                // Every kind outside 0 to 28 lands here, so p1 must then be an l2.y_2.
                l2.w_2.a(p1 as l2.y_2, 1)
                Unit
            }
        }
}
