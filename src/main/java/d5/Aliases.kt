@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d5

/** Navigation's NavBackStackEntry. */
typealias l_2 = androidx.navigation.NavBackStackEntry

/** Navigation's NavDestination. */
typealias z_2 = androidx.navigation.NavDestination

/** Navigation's NavOptions. */
typealias i0_2 = androidx.navigation.NavOptions

/** Navigation's Navigator.Name. */
typealias p0_2 = androidx.navigation.Navigator.Name

/** Navigation's Navigator, over plain destinations. */
typealias q0_2 = androidx.navigation.Navigator<androidx.navigation.NavDestination>

/** Navigation's NavDestination, whose companion gives a destination's hierarchy. */
typealias x_2 = androidx.navigation.NavDestination

/** Navigation's AnimBuilder. */
typealias c_2 = androidx.navigation.AnimBuilder

/** Navigation's PopUpToBuilder. */
typealias s0_2 = androidx.navigation.PopUpToBuilder

/** Navigation's NavGraph. */
typealias b0_2 = androidx.navigation.NavGraph

/** Navigation's NavOptionsBuilder. */
typealias j0_2 = androidx.navigation.NavOptionsBuilder

/** Navigation's NavController. */
typealias q_2 = androidx.navigation.NavController

/** Navigation's NavHostController. */
typealias f0_2 = androidx.navigation.NavHostController

/** Navigation's NavBackStackEntryState, a back stack entry as saved state. */
internal typealias m_2 = androidx.navigation.NavBackStackEntryState
