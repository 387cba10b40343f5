package app.settings

/** DataStore's Preferences.Key. */
typealias PrefKey = androidx.datastore.preferences.core.Preferences.Key<*>

/** DataStore's MutablePreferences, the preferences an edit block changes. */
typealias SettingsEditor = androidx.datastore.preferences.core.MutablePreferences
