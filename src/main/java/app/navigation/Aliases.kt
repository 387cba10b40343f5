package app.navigation

/** Navigation's NavBackStackEntry. */
typealias RouteEntry = androidx.navigation.NavBackStackEntry

/** navigation-compose's NavHostController. */
typealias RouteController = androidx.navigation.NavHostController

/** Navigation's NavGraphBuilder. */
typealias RouteGraphBuilder = androidx.navigation.NavGraphBuilder
