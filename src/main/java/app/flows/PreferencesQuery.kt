package app.flows

/** The settings that the app list's query applies: which apps to show and mark, and the sort. */
data class PreferencesQuery(
    val showSystemApps: Boolean,
    val showSystemAppIndicator: Boolean,
    val showDisabledApps: Boolean,
    val showDisabledAppIndicator: Boolean,
    val sortBy: String,
    val sortOrder: String,
)
