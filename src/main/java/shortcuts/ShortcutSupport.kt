/*
 * Reads ShortcutInfo's owner, change timestamp and origin flags through plain calls; each requires
 * API 25.
 */
package shortcuts

import android.content.pm.ShortcutInfo
import android.os.UserHandle

/** ShortcutInfo's getters (API 25). */
object ShortcutSupport {
    /**
     * Backticks are needed because package is a Kotlin keyword.
     */
    fun getPackage(info: ShortcutInfo): String = info.`package`
    fun getUserHandle(info: ShortcutInfo): UserHandle = info.userHandle
    fun getLastChangedTimestamp(info: ShortcutInfo): Long = info.lastChangedTimestamp
    fun isDynamic(info: ShortcutInfo): Boolean = info.isDynamic
    fun isPinned(info: ShortcutInfo): Boolean = info.isPinned
    fun isDeclaredInManifest(info: ShortcutInfo): Boolean = info.isDeclaredInManifest
}
