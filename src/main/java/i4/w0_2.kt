package i4

/** DataStore's read state (`State`, internal to datastore-core). */
abstract class w0_2
