/*
 * Pairs a Handler with a flag that a Runnable posted to that handler sets once it runs.
 */
package connection

import android.os.Handler

/** A connection reached through [handler]; [connected] is set once its callback has run there. */
class ConnectionHolder(private val handler: Handler) {
    /**
     * Volatile, so a thread polling the flag sees the write made on the handler's thread.
     */
    @Volatile
    @JvmField
    var connected = false

    fun connection(): Handler = handler
}

/** Marks [holder] connected, on the connection's own thread. */
class ConnectionCallback(private val holder: ConnectionHolder) : Runnable {
    override fun run() {
        holder.connected = true
    }
}
