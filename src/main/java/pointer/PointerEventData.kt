package pointer

/** One pointer's data in a platform event, positions packed as two float bits in a long. */
class PointerEventData(
    val id: Long,
    val uptime: Long,
    val positionOnScreen: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalPosition: Long,
    val buttonState: Int,
    val keyboardState: Int,
)
