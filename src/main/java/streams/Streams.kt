/*
 * Adapts an okio BufferedSource in two ways: a peeking Source that reads ahead without consuming,
 * and a java.io InputStream.
 */
package streams

import java.io.InputStream
import okio.BufferedSource
import okio.Source

/** okio's BufferedSource.peek(): reads ahead without consuming [source]. */
class PeekingSource(source: BufferedSource) : Source by source.peek()

/** okio's BufferedSource.inputStream(). */
class SourceInputStream(source: BufferedSource) : InputStream() {
    /**
     * Every read, available and close goes to this stream, so reads consume bytes from the source.
     */
    private val stream = source.inputStream()

    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    override fun close() = stream.close()
}
