/*
 * Reads ShortcutInfo.isCached, which exists only from API 30.
 */
package platform

import android.content.pm.ShortcutInfo
import androidx.annotation.RequiresApi

@RequiresApi(30)
object ShortcutApi30 {
    fun isCached(info: ShortcutInfo): Boolean = info.isCached
}
