/*
 * Keeps at most one pin on a pinnable container and lets that pin be released.
 */
package lazylayout

import androidx.compose.ui.layout.PinnableContainer

/** A pinnable [container] and the handle its [pin] keeps until [release]. */
class PinHandle(private val container: PinnableContainer) {
    private var handle: PinnableContainer.PinnedHandle? = null

    fun pin() {
        handle = container.pin()
    }

    fun release() {
        handle?.release()
        // Clearing the handle makes a second release do nothing.
        handle = null
    }
}
