/*
 * Created enabled, with an empty handleOnBackPressed, so a press dispatched to this callback
 * itself has no effect.
 */
package b

import androidx.activity.OnBackPressedCallback

/**
 * The wrapper a back callback is registered through when no dispatcher is given directly; the
 * back press itself is handled by the callbacks of [holder].
 */
class w_2(@JvmField val holder: c.e_2.Holder, @JvmField val info: x_2) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
    }
}
