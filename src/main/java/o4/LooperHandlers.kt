/*
 * Creates an asynchronous Handler on a given looper, for API 28 and later.
 */
package o4

import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi

/** emoji2's Handler28Impl (package-private there): an async handler on a looper. */
object LooperHandlers {
    /**
     * Messages sent through an async handler are not held back by synchronization barriers.
     */
    @JvmStatic
    @RequiresApi(28)
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
