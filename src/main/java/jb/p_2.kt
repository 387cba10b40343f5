package jb

import android.os.Handler
import android.os.Looper

/** kotlinx.coroutines' MainDispatcherLoader: [a] is the main dispatcher. */
object p_2 {
    @JvmField
    val a = Main()

    /** The main dispatcher; [m] is its immediate form. */
    class Main {
        val m: fb.d_2 by lazy { fb.d_2(Handler(Looper.getMainLooper())) }
    }
}
