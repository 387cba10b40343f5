/*
 * Writes every message to Android's log under one tag: log at debug level, and error and report at
 * error level with the stack trace.
 */
package logging

import android.util.Log

/**
 * The app's log: sync and query messages, and failures with their cause.
 */
object ErrorReporter {
    private const val TAG = "ActivityRunner"

    /** The same reporter, as callers name it. */
    val logger: ErrorReporter get() = this
    /**
     * shared returns this object too, so logger, shared and ErrorReporter are interchangeable.
     */
    val shared: ErrorReporter get() = this

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(error: Throwable, message: String) {
        Log.e(TAG, message, error)
    }

    /** Records a caught error under its own message. */
    fun report(t: Throwable) {
        Log.e(TAG, t.message, t)
    }
}
