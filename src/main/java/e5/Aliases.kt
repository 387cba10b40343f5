package e5

/** Navigation-compose's ComposeNavigator.Destination. */
typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination

/** Navigation-compose's ComposeNavigator. */
typealias i_2 = androidx.navigation.compose.ComposeNavigator
