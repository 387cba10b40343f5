/*
 * Parses EXIF from the stream once, at construction, which can throw IOException, and reports the
 * orientation, or ORIENTATION_NORMAL when the tag is absent.
 */
package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** androidx ExifInterface over [stream]: [orientation] is its EXIF orientation. */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun orientation(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    companion object {
        @JvmField
        val debug = false
    }
}
