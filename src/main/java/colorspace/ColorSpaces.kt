/*
 * Sets the decode options' preferred colour space; that field exists only from API 26, so this
 * must run only there or later.
 */
package colorspace

import android.graphics.BitmapFactory
import android.graphics.ColorSpace

/** Sets the colour space BitmapFactory decodes into (API 26). */
object ColorSpaces {
    @JvmStatic
    fun applyColorSpace(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
