@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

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
