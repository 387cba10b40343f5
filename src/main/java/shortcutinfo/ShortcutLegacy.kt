/*
 * Wraps three ShortcutInfo state getters behind one object; every call requires API 25.
 */
package shortcutinfo

import android.content.pm.ShortcutInfo

/** ShortcutInfo's state getters (API 25). */
object ShortcutLegacy {
    fun isEnabled(info: ShortcutInfo): Boolean = info.isEnabled
    fun isImmutable(info: ShortcutInfo): Boolean = info.isImmutable
    fun hasKeyFieldsOnly(info: ShortcutInfo): Boolean = info.hasKeyFieldsOnly()
}
