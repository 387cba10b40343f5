package uc

import android.util.Log

/** The app's error reporter: [instance] is the shared instance, [report] records a caught error. */
class ErrorReporter {
    fun report(t: Throwable) {
        Log.e("ActivityRunner", t.message, t)
    }

    companion object {
        @JvmField
        val instance = ErrorReporter()
    }
}
