package i4

/**
 * DataStore's state before its first read (internal to datastore-core). The
 * copied DataStore predicates only test values against it.
 */
interface UnInitialized
