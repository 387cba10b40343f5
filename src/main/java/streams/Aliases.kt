package streams

typealias ValueStream = kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>
