/*
 * Creates a platform ContentInfo.Builder from a clip and a source, on API 31 only.
 */
package content

import android.content.ClipData
import android.view.ContentInfo
import androidx.annotation.RequiresApi

object ContentBuilders {
    @RequiresApi(31)
    fun create(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)
}
