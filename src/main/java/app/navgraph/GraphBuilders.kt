/*
 * Adds a composable destination to a navigation graph when the route, argument types, deep links
 * and content arrive untyped.
 */
@file:Suppress("UNCHECKED_CAST")

package app.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** NavGraphBuilder.composable with a route class, for code that passes the content as an object. */
object GraphBuilders {
    fun addDestination(builder: NavGraphBuilder, route: KClass<*>, typeMap: Map<*, *>, deepLinks: List<*>, content: Any) {
        // The route class's properties become the destination's arguments, and typeMap supplies
        // the NavType for any property type that Navigation does not map itself; content is shown
        // for each back stack entry of this route.
        builder.composable(
            route as KClass<Any>,
            typeMap as Map<KType, NavType<*>>,
            deepLinks as List<NavDeepLink>,
            content = unchecked<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
        )
    }

    // A composable lambda object is every FunctionN at once; a cast to a function type would check one arity.
    private fun <T> unchecked(value: Any): T = value as T
}
