/*
 * Renders a requested rectangle of a view into a scroll-capture session's surface and hands back
 * that rectangle. It finishes without suspending and returns the rect directly.
 */
package k2

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect
import kotlin.coroutines.Continuation

/**
 * Compose ui's ComposeScrollCaptureCallback (internal there): the scrollable node [node] shown in
 * [view]. Its companion call draws the asked part of the view into the capture session's surface.
 */
class ComposeScrollCaptureCallback(@JvmField val node: SemanticsNode, @JvmField val view: View) {
    companion object {
        /** Draws [rect] of the view into the session and returns it. */
        @JvmStatic
        fun onScrollCaptureImageRequest(capture: ComposeScrollCaptureCallback, session: ScrollCaptureSession, rect: IntRect, completion: Continuation<*>): Any? {
            // Locking with the rect as the dirty region limits drawing to that area of the
            // surface.
            val canvas = session.surface.lockCanvas(Rect(rect.left, rect.top, rect.right, rect.bottom))
            try {
                // Example: for a rect whose top-left is (0, 300), view content at y 300 is drawn
                // at canvas y 0.
                canvas.translate(-rect.left.toFloat(), -rect.top.toFloat())
                capture.view.draw(canvas)
            } finally {
                // This is in finally, so the canvas is unlocked and posted even if drawing throws.
                session.surface.unlockCanvasAndPost(canvas)
            }
            return rect
        }
    }
}
