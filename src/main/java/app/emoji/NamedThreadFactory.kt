/*
 * Gives every thread it makes the same fixed name, so all threads of the executor it serves share
 * one label.
 */
package app.emoji

import android.os.Process
import java.util.concurrent.ThreadFactory

/** Makes the threads of emoji2's background executor: named [name], at background priority. */
class NamedThreadFactory(val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable) =
        Thread(runnable, name).apply { priority = Process.THREAD_PRIORITY_BACKGROUND }
}
