package app.dialog2

import androidx.compose.ui.graphics.Color
import runtime.FrameAwaiter
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Kind 0 fills the draw scope with [value] as color; any other kind hands
 * [value] as frame time to a waiting frame callback and resumes its
 * continuation with the outcome.
 */
class DrawOrResumeLambda(val value: Long, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = p1 as DrawScope
                drawScope.drawRect(Color(value.toULong()))
            }
            else -> {
                val frameTime = value
                val awaiter = p1 as FrameAwaiter
                val onFrame = awaiter.onFrame
                // Resumes only when both the frame callback and the continuation are set;
                // otherwise the call does nothing.
                if (onFrame != null) {
                    val continuation = awaiter.continuation
                    if (continuation != null) {
                        // An exception thrown by the callback reaches the continuation as a
                        // failure instead of propagating from here.
                        continuation.resumeWith(runCatching { onFrame.invoke(frameTime) })
                    }
                }
            }
        }
        return Unit
    }
}
