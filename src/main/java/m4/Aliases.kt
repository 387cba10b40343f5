package m4

/** DataStore's MutablePreferences, the receiver of an edit transform. */
typealias a_2 = androidx.datastore.preferences.core.MutablePreferences
