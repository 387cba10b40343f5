package i4

/** DataStore's read state (internal to datastore-core). */
abstract class State
