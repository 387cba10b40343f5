/*
 * Runs one of many small Compose and Navigation callbacks, picked by the integer kind fixed at
 * construction, so an instance runs the same branch on every call. The branches cover drawing
 * content, choosing overscroll and bring-into-view behavior from composition locals, calling
 * global write observers under a lock, unwrapping contexts, and setting navigation options. Other
 * branches walk destinations, create a back stack ViewModel and build fade transitions. Each
 * branch casts the argument to the type it needs, so a caller must pass an argument of that type
 * or get a ClassCastException.
 */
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
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator

/* Holds several one-argument lambdas and dispatches every invoke() on `kind`. */
class LambdaDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * The when reads kind on each call, and only the matching branch casts or touches p1.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Draws the wrapped content with nothing added, then returns Unit.
            0 -> {
                (p1 as ContentDrawScope).drawContent()
                Unit
            }
            // Returns null only when no OverscrollConfiguration config is found; the factory needs a context and a
            // density.
            1 -> {
                // The cast needs the scope object to also implement CompositionLocalMap, whose get
                // operator reads each local's current value.
                val composer = (p1 as CompositionLocalAccessorScope) as CompositionLocalMap
                // Typing the key as CompositionLocal<*> lets it be passed to the map's get
                // operator.
                val contextKey: CompositionLocal<*> = LocalContext
                val context = composer[contextKey] as Context?
                val density = composer[LocalDensity] as Density?
                val config = composer[LocalOverscrollConfiguration] as OverscrollConfiguration?
                if (config != null) EdgeEffectOverscrollFactory(context!!, density!!, config.glowColor.value.toLong(), config.drawPadding) else null
            }
            2 -> {
                val composer = (p1 as CompositionLocalAccessorScope) as CompositionLocalMap
                val contextKey: CompositionLocal<*> = LocalContext
                val behavior: BringIntoViewSpec =
                    if (!(composer[contextKey] as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                        BringIntoViewSpec.DefaultBringIntoViewSpec
                    } else {
                        PivotBringIntoViewSpec
                    }
                behavior
            }
            // Ignores the argument and returns Unit, as kinds 8, 17, 18 and 23 also do.
            3 -> Unit
            // Returns true whatever the argument is.
            4 -> true
            5 -> {
                @Suppress("UNCHECKED_CAST")
                b1.SaveableStateHolderImpl(p1 as Map<Any?, Any?>)
            }
            // Returns the argument unchanged.
            6 -> p1
            7 -> {
                // Observers run while the lock on c1.Snapshots.lock is held, so a callback that waits on
                // another thread holding that lock can deadlock.
                synchronized(c1.Snapshots.lock) {
                    val observers: List<*> = c1.Snapshots.globalWriteObservers
                    // Reads the size once, then calls each observer in list order with p1 as its
                    // only argument.
                    val size = observers.size
                    for (index in 0 until size) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as (Any?) -> Any?).invoke(p1)
                    }
                }
                Unit
            }
            8 -> Unit
            9 -> {
                // Unwraps one level: a ContextWrapper gives its baseContext and any other Context
                // gives null, so calling again walks down a chain of wrappers.
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            10 -> {
                // Unwraps one level, the same way as kind 9.
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            11 -> {
                val builder = p1 as AnimBuilder
                // Sets both the enter and exit animation resource ids to 0.
                builder.enter = 0
                builder.exit = 0
                Unit
            }
            12 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            13 -> d5.r_2()
            // Returns the enclosing graph, which is null for a destination with no parent.
            14 -> (p1 as NavDestination).parent
            15 -> {
                val destination = p1 as NavDestination
                // Only a NavGraph has a start destination; findNode looks it up by id, and a plain
                // destination gives null.
                if (destination is NavGraph) {
                    destination.findNode(destination.startDestinationId)
                } else {
                    null
                }
            }
            16 -> {
                (p1 as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            17 -> Unit
            18 -> Unit
            // The message is the argument's runtime class name, and a null argument throws
            // NullPointerException first.
            19 -> throw ClassCastException(p1!!.javaClass.name)
            20 -> throw ClassCastException(p1!!.javaClass.name)
            21 -> throw ClassCastException(p1!!.javaClass.name)
            22 -> throw ClassCastException(p1!!.javaClass.name)
            23 -> Unit
            // createSavedStateHandle builds the handle from state in the extras supplied when the
            // ViewModel is created.
            24 -> BackStackEntryIdViewModel((p1 as CreationExtras).createSavedStateHandle())
            // Fades in over 700 milliseconds with tween's default easing.
            25 -> fadeIn(tween(700))
            26 -> {
                // The casts need the target state to be a NavBackStackEntry whose destination is a
                // ComposeNavigator.Destination, or they throw.
                val destination = ((p1 as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                // Walks the destination's hierarchy without using the nodes.
                val iterator = destination.hierarchy.iterator()
                while (iterator.hasNext()) {
                    iterator.next()
                }
                // Returns null whatever the destination is.
                null
            }
            // Fades out over the same 700 milliseconds as the fade in of kind 25.
            27 -> fadeOut(tween(700))
            // Returns the entry's id.
            28 -> (p1 as NavBackStackEntry).id
            else -> {
                // Every kind outside 0 to 28 lands here, so p1 must then be a SemanticsPropertyReceiver.
                (p1 as SemanticsPropertyReceiver).role = Role.Checkbox
                Unit
            }
        }
}
