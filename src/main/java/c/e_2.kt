/*
 * Pairs a back callback with a Holder whose wrapper list starts empty and takes items of any type.
 */
package c

import androidx.activity.OnBackPressedCallback

/** A back callback ([b]) and the holder ([a]) of its wrappers. */
class e_2(@JvmField val a: Holder, @JvmField val b: OnBackPressedCallback) {
    /** The wrappers registered for one callback. */
    class Holder {
        @JvmField
        val a: MutableList<Any?> = ArrayList()
    }
}
