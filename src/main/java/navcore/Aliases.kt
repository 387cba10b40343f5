package navcore

/** Navigation's NavHostController. */
typealias NavHostController = androidx.navigation.NavHostController

/** Navigation's Navigator. */
typealias Navigator = androidx.navigation.Navigator<*>
