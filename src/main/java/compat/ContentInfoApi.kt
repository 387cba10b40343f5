/*
 * Forwards flags, extras and a link URI onto a platform ContentInfo.Builder, so that lint lets
 * callers reach these API 31 setters only after a version check.
 */
package compat

import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import androidx.annotation.RequiresApi

/** ContentInfo.Builder's setters (API 31). */
@RequiresApi(31)
object ContentInfoApi {
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }

    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }
}
