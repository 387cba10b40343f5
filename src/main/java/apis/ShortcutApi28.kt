/*
 * ShortcutInfo.disabledReason needs API 28, so callers must check the SDK level first.
 */
package apis

import android.content.pm.ShortcutInfo
import androidx.annotation.RequiresApi

@RequiresApi(28)
object ShortcutApi28 {
    fun getDisabledReason(info: ShortcutInfo): Int = info.disabledReason
}
