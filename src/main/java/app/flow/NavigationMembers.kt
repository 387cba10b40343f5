@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.internal.NavControllerImpl

// The navigation and animation members that the NavHost copies call, under the names they use.

/** `initialState` of the transition. */
internal fun <S> AnimatedContentTransitionScope<S>.a(): S = initialState

/** `targetState` of the transition. */
internal fun <S> AnimatedContentTransitionScope<S>.b(): S = targetState

/** The entry's `id`. */
internal val NavBackStackEntry.n: String get() = id

/** The entry's `destination`. */
internal val NavBackStackEntry.j: NavDestination get() = destination

/** `NavDestination.hierarchy`: the destination and its parents. */
internal fun NavDestination.Companion.b(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy

/** ComposeNavigator's `isPop`, which the library keeps to itself. */
internal val ComposeNavigator.c: MutableState<Boolean> get() = isPop

/** The controller's `context`. */
internal val NavController.a: Context get() = context

/** The controller's `impl`, which the library keeps private. */
internal val NavController.b: NavControllerImpl
    get() = NavController::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(this) as NavControllerImpl

/** The controller's `deepLinkHandled`. */
internal var NavController.e: Boolean
    get() = deepLinkHandled
    set(value) { deepLinkHandled = value }

/** `navigatorStateToRestore` of the controller's state. */
internal var NavControllerImpl.d: Bundle?
    get() = navigatorStateToRestore
    set(value) { navigatorStateToRestore = value }

/** `backStackToRestore` of the controller's state. */
internal var NavControllerImpl.e: Array<Bundle>?
    get() = backStackToRestore
    set(value) { backStackToRestore = value }

/** `backStackMap` of the controller's state: destination id to back stack id. */
internal val NavControllerImpl.l: MutableMap<Int, String?> get() = backStackMap

/** `backStackStates` of the controller's state: back stack id to its saved entries. */
internal val NavControllerImpl.m: MutableMap<String, ArrayDeque<NavBackStackEntryState>> get() = backStackStates
