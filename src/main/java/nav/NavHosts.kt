@file:Suppress("UNCHECKED_CAST")

package nav

import androidx.compose.runtime.Composer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import runtime.composeWith

/** navigation-compose's NavHost in compiled form. */
object NavHosts {
    /** NavHost(navController, startDestination) { builder }; the seven nulls keep NavHost's defaults. */
    fun navHost(
        navController: NavHostController, startDestination: Any,
        a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?,
        builder: Function1<*, *>, composer: Composer, changed: Int,
    ) = composeWith(composer) { NavHost(navController, startDestination, builder = builder as NavGraphBuilder.() -> Unit) }
}
