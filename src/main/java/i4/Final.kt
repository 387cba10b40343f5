package i4

/** DataStore's final state, after its scope was cancelled. */
class Final : State()
