/*
 * Both fields are nullable and fixed at construction; because Owner is a fun interface, a lambda
 * can supply b.
 */
package d

import androidx.activity.OnBackPressedDispatcher

/** Where a back callback is registered: [a] directly, else through the owner [b]. */
class b_2(@JvmField val a: OnBackPressedDispatcher?, @JvmField val b: Owner?) {
    /** Gives the holder ([b]) of the dispatcher the callback goes to. */
    fun interface Owner {
        fun b(): b5.e_2.Holder
    }
}
