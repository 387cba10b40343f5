/*
 * Provides one main dispatcher holder whose immediate dispatcher is created lazily.
 */
package jb

import android.os.Handler
import android.os.Looper

/** kotlinx.coroutines' MainDispatcherLoader: [dispatcher] is the main dispatcher. */
object MainDispatcherLoader {
    @JvmField
    val dispatcher = Main()

    /** The main dispatcher; [immediate] is its immediate form. */
    class Main {
        // It is built on first access over a main-looper Handler and then reused.
        val immediate: fb.HandlerContext by lazy { fb.HandlerContext(Handler(Looper.getMainLooper())) }
    }
}
