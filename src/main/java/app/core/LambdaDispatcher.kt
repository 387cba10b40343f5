@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.core

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.lifecycle.createSavedStateHandle
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.BackStackEntryIdViewModel
import o0.t1_2
import o0.x2_2

/* Holds several one-argument lambdas and dispatches every invoke() on `kind`. */
class LambdaDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (p1 as e2.n0).drawContent()
                Unit
            }
            // Returns null only when no w0_2 config is found; the factory needs a context and a
            // density.
            1 -> {
                val composer = (p1 as t1_2) as y0.t_2
                val contextKey: x2_2 = LocalContext
                val context = composer[contextKey] as Context?
                val density = composer[LocalDensity] as z2.c_2?
                val config = composer[LocalOverscrollConfiguration] as w0_2?
                if (config != null) g_2(context!!, density!!, config.glowColor.value.toLong(), config.drawPadding) else null
            }
            2 -> {
                val composer = (p1 as t1_2) as y0.t_2
                val contextKey: x2_2 = LocalContext
                // Here the context lookup is cast to non-null Context, so a missing context
                // throws, unlike kind 1, which tolerates null.
                val behavior: b0.a_2 =
                    if (!(composer[contextKey] as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                        BringIntoViewSpec.DefaultBringIntoViewSpec
                    } else {
                        PivotBringIntoViewSpec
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
                builder.enter = 0
                builder.exit = 0
                Unit
            }
            12 -> {
                (p1 as d5.s0_2).inclusive = true
                Unit
            }
            13 -> d5.r_2()
            14 -> (p1 as d5.z_2).parent
            15 -> {
                val destination = p1 as d5.z_2
                if (destination is d5.b0_2) {
                    destination.findNode(destination.startDestinationId)
                } else {
                    null
                }
            }
            16 -> {
                (p1 as d5.j0_2).launchSingleTop = true
                Unit
            }
            17 -> Unit
            18 -> Unit
            // Kinds 19 to 22 never return; they always throw.
            19 -> throw ClassCastException(p1!!.javaClass.name)
            20 -> throw ClassCastException(p1!!.javaClass.name)
            21 -> throw ClassCastException(p1!!.javaClass.name)
            22 -> throw ClassCastException(p1!!.javaClass.name)
            23 -> Unit
            24 -> BackStackEntryIdViewModel((p1 as z4.c_2).createSavedStateHandle())
            25 -> fadeIn(tween(700))
            26 -> {
                val destination = ((p1 as x.q_2<*>).targetState as d5.l_2).destination as e5.h_2
                // Walks the destination's hierarchy without using the nodes.
                val iterator = destination.hierarchy.iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                }
                null
            }
            27 -> fadeOut(tween(700))
            28 -> (p1 as d5.l_2).id
            else -> {
                // Every kind outside 0 to 28 lands here, so p1 must then be an l2.y_2.
                (p1 as l2.y_2).role = Role.Checkbox
                Unit
            }
        }
}
