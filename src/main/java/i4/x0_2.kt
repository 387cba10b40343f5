package i4

/** DataStore's final state, after its scope was cancelled. */
class x0_2 : w0_2()
