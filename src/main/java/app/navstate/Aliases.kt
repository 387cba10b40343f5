package app.navstate

/** The navigator of the dialog destinations (a Navigator; app.flow.DialogNavigator). */
typealias EntryTracker = androidx.navigation.Navigator<*>
