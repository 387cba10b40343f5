package m4

/** DataStore's MutablePreferences, the receiver of an edit transform. */
typealias a_2 = androidx.datastore.preferences.core.MutablePreferences

/** DataStore's Preferences.Key, of any value type. */
typealias c_2 = androidx.datastore.preferences.core.Preferences.Key<*>
