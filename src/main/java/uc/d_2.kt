package uc

import android.util.Log

/** The app's error reporter: [a] is the shared instance, [b] records a caught error. */
class d_2 {
    fun b(t: Throwable) {
        Log.e("ActivityRunner", t.message, t)
    }

    companion object {
        @JvmField
        val a = d_2()
    }
}
