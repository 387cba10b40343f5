/*
 * Only a namespace for Holder, which keeps a back dispatcher.
 */
package b5

import androidx.activity.OnBackPressedDispatcher

object e_2 {
    /** Holds the dispatcher ([c]) callbacks are added to. */
    class Holder(@JvmField val c: OnBackPressedDispatcher)
}
