package app.flow

/** The dialog destination (navigation-compose's DialogNavigator.Destination). */
typealias q_2 = ScreenNode

/** The default dialog content (navigation-compose's ComposableSingletons of DialogNavigator). */
typealias e_2 = DefaultContentHolder

/** navigation-compose's ComposeNavigator. */
typealias i_2 = androidx.navigation.compose.ComposeNavigator

/** The Compose destination (navigation-compose's ComposeNavigator.Destination). */
typealias h_2 = ContentNode
