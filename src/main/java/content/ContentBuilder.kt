/*
 * Abstracts building content: flags, extras and a link URI are set before build.
 */
package content

import android.net.Uri
import android.os.Bundle

/** Builds a piece of content. */
interface ContentBuilder {
    fun build(): ContentInfoHolder

    fun setFlags(flags: Int)

    fun setExtras(result: Bundle?)

    fun setLinkUri(fallbackUri: Uri?)
}
