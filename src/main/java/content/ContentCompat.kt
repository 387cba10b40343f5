/*
 * Exposes content either as the platform ContentInfo, which may be null, or as its parts read
 * separately.
 */
package content

import android.content.ClipData
import android.view.ContentInfo

/** The parts of a piece of content: the platform ContentInfo, its clip, flags and source. */
interface ContentCompat {
    fun getContentInfo(): ContentInfo?

    fun getClip2(): ClipData?

    fun getFlags2(): Int

    fun getSource2(): Int
}
