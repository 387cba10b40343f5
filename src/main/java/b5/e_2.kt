package b5

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/** Registers back callbacks with a dispatcher. */
object e_2 {
    /** Holds the dispatcher ([c]) callbacks are added to. */
    class Holder(@JvmField val c: OnBackPressedDispatcher)

    @JvmStatic
    fun b(dispatcher: OnBackPressedDispatcher, callback: OnBackPressedCallback) {
        dispatcher.addCallback(callback)
    }
}
