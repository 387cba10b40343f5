/*
 * Navigator registered as "dialog" whose back stack lives in the NavigatorState returned by b().
 * navigate pushes entries in order, and popBackStack pops with a transition and then finishes the
 * transitions that come after it.
 */
package app.flow

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("dialog")
class DialogNavigator : Navigator<NavDestination>() {
    fun b() = state

    override fun createDestination(): NavDestination {
        DefaultContentHolder.content
        return ScreenNode(this)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: androidx.navigation.Navigator.Extras?,
    ) {
        entries.forEach { entry ->
            b().push(entry)
        }
    }

    override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean,
    ) {
        b().popWithTransition(popUpTo, savedState)
        // Every in-progress transition after popUpTo is marked complete; if popUpTo is not in the
        // list, indexOf gives -1 and all of them are completed.
        val popIndex = b().transitionsInProgress.value.indexOf(popUpTo)
        b().transitionsInProgress.value.withIndex().forEach { (index, element) ->
            if (index > popIndex) {
                b().markTransitionComplete(element)
            }
        }
    }
}
