package i4

/** DataStore's state holding read data ([value], with its [version]). */
class Data(@JvmField val value: Any?, @JvmField val version: Int) : State()
