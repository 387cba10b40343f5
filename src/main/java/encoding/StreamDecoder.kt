/*
 * Reads image header bytes: raw runs, unsigned 8- and 16-bit values widened so they stay
 * non-negative, and skips.
 */
package encoding

import java.io.IOException

/** Reads the bytes of an image header. */
interface StreamDecoder {
    @Throws(IOException::class)
    fun read(buffer: ByteArray, count: Int): Int

    @Throws(IOException::class)
    fun readUInt8(): Short

    @Throws(IOException::class)
    fun readUInt16(): Int

    @Throws(IOException::class)
    fun skip(n: Long): Long
}
