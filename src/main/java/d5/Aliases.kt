package d5

/** Navigation's AnimBuilder. */
typealias c_2 = androidx.navigation.AnimBuilder

/** Navigation's PopUpToBuilder. */
typealias s0_2 = androidx.navigation.PopUpToBuilder

/** Navigation's NavDestination. */
typealias z_2 = androidx.navigation.NavDestination

/** Navigation's NavGraph. */
typealias b0_2 = androidx.navigation.NavGraph

/** Navigation's NavOptionsBuilder. */
typealias j0_2 = androidx.navigation.NavOptionsBuilder

/** Navigation's NavBackStackEntry. */
typealias l_2 = androidx.navigation.NavBackStackEntry

/** Navigation's NavController. */
typealias q_2 = androidx.navigation.NavController

/** Navigation's NavHostController. */
typealias f0_2 = androidx.navigation.NavHostController
