package i4

/** DataStore's other terminal state. */
class p0_2 : State()
