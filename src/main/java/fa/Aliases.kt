package fa

/** The list settings that a named query's results carry. */
typealias n_2 = app.flows.PreferencesQuery
