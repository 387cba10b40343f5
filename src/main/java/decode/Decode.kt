/*
 * Gathers what a bitmap decode needs: the source and options bundled into a task, shortcuts for
 * two option flags, EXIF orientation values and two stream wrappers. ExceptionCatchingSource lets
 * the decoder learn why a decode produced nothing, and ExifInputStream lets ExifInterface read
 * past what the stream claims is available.
 */
package decode

import android.graphics.Paint
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import java.io.FilterInputStream
import java.io.InputStream
import okio.Buffer
import okio.ForwardingSource

/** Coil's BitmapFactoryDecoder: the image [source], the request's [options] and its EXIF policy. */
class BitmapDecoderTask(
    @JvmField val source: ImageBytes,
    @JvmField val options: Options,
    @JvmField val exifPolicy: ExifOrientationPolicy,
)

/** Coil's ImageSource: its bytes ([source]) and where they come from ([metadata]). */
class ImageBytes(private val imageSource: ImageSource) {
    fun source(): okio.BufferedSource = imageSource.source()

    /**
     * Null when the source carries no metadata about its origin.
     */
    fun metadata(): ImageSource.Metadata? = imageSource.metadata
}

/** Options.premultipliedAlpha. */
val Options.premultiplied: Boolean
    get() = premultipliedAlpha

/** Whether the decode may stay below the requested size (Options.allowInexactSize). */
val Options.limitScale: Boolean
    get() = allowInexactSize

/** The paint a rotated or flipped bitmap is redrawn with. */
object DecodeDefaults {
    /**
     * FILTER_BITMAP_FLAG smooths pixels when a bitmap is drawn rotated or scaled; one Paint
     * instance is shared by every redraw.
     */
    @JvmField
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}

/** The MIME types whose EXIF orientation is read. */
object ExifSupport {
    /**
     * Membership is an exact string comparison, so callers must pass the MIME type in this
     * lowercase form.
     */
    @JvmField
    val supportedMimeTypes = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** An image's EXIF rotation (degrees) and mirroring. */
class ExifData(@JvmField val rotation: Int, @JvmField val isFlipped: Boolean) {
    companion object {
        /**
         * Zero rotation and no flip, shared for any image without an EXIF transform.
         */
        @JvmField
        val NONE = ExifData(0, false)
    }
}

/**
 * Keeps the first read failure in [exception] (and rethrows it), since BitmapFactory reports a
 * failed decode only as a null bitmap.
 */
class ExceptionCatchingSource(delegate: okio.Source) : ForwardingSource(delegate) {
    @JvmField
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            // Stored before the rethrow, so the caller can still read it after BitmapFactory has
            // swallowed the error and returned null.
            exception = e
            throw e
        }
    }
}

/** The stream ExifInterface reads; reports a large [available] so it reads the whole header. */
class ExifInputStream(stream: InputStream) : FilterInputStream(stream) {
    /**
     * 1 shl 30 is 1,073,741,824; the wrapped stream's real count is never consulted.
     */
    override fun available(): Int = 1 shl 30
}
