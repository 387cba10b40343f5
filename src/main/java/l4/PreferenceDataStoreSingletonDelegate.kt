package l4

/** The DataStore delegate that owns a produce-file lambda (internal to datastore-preferences). */
interface PreferenceDataStoreSingletonDelegate
