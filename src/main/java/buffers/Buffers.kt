/*
 * A static, Java-callable form of okio's buffer extension.
 */
package buffers

import okio.BufferedSource
import okio.Source
import okio.buffer

/** okio's Source.buffer(). */
object Buffers {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
