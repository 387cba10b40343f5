package i4

/** DataStore's state after a failed read ([readException], the failure). */
class ReadException(@JvmField val readException: Throwable) : State()
