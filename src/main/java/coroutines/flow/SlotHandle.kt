/*
 * Clears this handle's buffer slot under the owner's lock. It does so only if the index has not
 * fallen behind head and the slot still holds this exact handle. This keeps a slot that now holds
 * another entry from being cleared.
 */
package coroutines.flow

import kotlinx.coroutines.DisposableHandle

private class SlotHandle(
    private val owner: InputComposerToolbar,
    private val index: Long,
    private val item: Any?,
    private val node: Any?
) : DisposableHandle {
    override fun dispose() {
        synchronized(owner) {
            if (index >= owner.head) {
                val buffer = owner.buffer!!
                if (getBufferAt(buffer, index) === this) {
                    setBufferAt(buffer, index, NO_VALUE)
                    owner.cleanupTail()
                }
            }
        }
    }
}
