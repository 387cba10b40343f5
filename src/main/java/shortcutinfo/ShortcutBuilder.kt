/*
 * Holds a shortcut's fields as mutable properties, each null or zero until it is filled.
 */
package shortcutinfo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import people.ShortcutPerson
import androidx.core.content.LocusIdCompat

/** The fields of a shortcut as its builder fills them from a platform ShortcutInfo. */
class ShortcutBuilder {
    var context: Context? = null
    var id: String? = null
    var intents: Array<Intent>? = null
    var activity: ComponentName? = null
    var shortLabel: CharSequence? = null
    var longLabel: CharSequence? = null
    var disabledMessage: CharSequence? = null
    var categories: Set<String>? = null
    /**
     * Both the array and its entries may be null.
     */
    var persons: Array<ShortcutPerson?>? = null
    var locusId: LocusIdCompat? = null
    /**
     * Stays 0 unless it is set.
     */
    var rank: Int = 0
    var extras: PersistableBundle? = null
}
