/*
 * Reads the two float components of a packed velocity by their bit halves and formats them as
 * pixels per second.
 */
package units

/** A velocity packed into one long: x as float bits in the high 32 bits, y in the low 32. */
object Velocities {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    fun toText(packed: Long): String = "(${x(packed)}, ${y(packed)}) px/sec"
}
