/*
 * Wraps the platform InputContentInfo built from a content URI, a description and an optional
 * link.
 */
package input

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi

/** InputContentInfoCompat's API 25 impl: the platform InputContentInfo. */
@RequiresApi(25)
class PlatformContentInfo(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    /**
     * contentUri and description must be non-null; otherwise the assertion throws before the
     * platform object is built.
     */
    @JvmField
    val info = InputContentInfo(contentUri!!, description!!, linkUri)
}
