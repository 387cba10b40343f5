/*
 * Adapts lifecycle callbacks to two jobs chosen by constructor. The continuation constructor makes
 * onStart resume a waiting coroutine. The initializer constructor makes onCreate post a
 * DelayedRunnable to the main looper after 500 ms and then unregister itself. The mode field picks
 * the branch, target holds the object that branch casts back to, and the other callbacks do
 * nothing.
 */
package app.coroutine

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CancellableContinuation
import o4.DelayedRunnable
import o4.LooperHandlers
import kotlin.coroutines.resume

// Mode 0 resumes a coroutine waiting for the start event, mode 1 schedules a delayed task once on create
class StartObserver : DefaultLifecycleObserver {

    private val mode: Int
    private val target: Any

    constructor(continuation: CancellableContinuation<Unit>) : super() {
        this.mode = 0
        this.target = continuation
    }

    constructor(emojiCompatInitializer: EmojiCompatInitializer, lifecycle: LifecycleRegistry) : super() {
        this.mode = 1
        this.target = lifecycle
    }

    override fun onCreate(owner: LifecycleOwner) {
        when (mode) {
            0 -> Unit
            else -> {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 the handler comes from LooperHandlers; older platforms use a
                    // plain main-looper Handler.
                    LooperHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }).postDelayed(DelayedRunnable(), 500L)
                (this.target as LifecycleRegistry).removeObserver(this)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStart(owner: LifecycleOwner) {
        when (mode) {
            0 -> (this.target as CancellableContinuation<Unit>).resume(Unit)
            else -> Unit
        }
    }

    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
}
