package support

import android.content.ClipDescription
import android.net.Uri

/** InputContentInfoCompat's base impl below API 25: the content URI, its description and link. */
class ContentHolder(
    @JvmField val contentUri: Uri?,
    @JvmField val description: ClipDescription?,
    @JvmField val linkUri: Uri?,
    @JvmField val kind: Int
)
