package b

import androidx.activity.OnBackPressedCallback

/** A back callback wrapping the callbacks of [holder]; enabled like the wrapped ones. */
class w_2(@JvmField val holder: c.e_2.Holder, @JvmField val info: x_2) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (info.callback as? OnBackPressedCallback)?.handleOnBackPressed()
    }
}
