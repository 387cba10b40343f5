package modes

/** A mode picked by the SDK level. */
class ModeConfig(val mode: Int)
