package app.flow

/** The dialog destination (navigation-compose's DialogNavigator.Destination). */
typealias q_2 = ScreenNode

/** The default dialog content (navigation-compose's ComposableSingletons of DialogNavigator). */
typealias e_2 = DefaultContentHolder
