package pointer

/** What is kept of a pointer between events: its time, its position on screen and whether it is down. */
class PointerState(val uptime: Long, val positionOnScreen: Long, val down: Boolean)
