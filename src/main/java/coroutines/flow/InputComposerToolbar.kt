/*
 * Lays out a shared flow's buffer as a ring: logical indexes grow without bound and map to slots
 * by masking, with buffered values first and suspended emitters after them.
 */
package coroutines.flow

/** Marks a buffer slot that holds no value (kotlinx.coroutines' internal NO_VALUE symbol). */
internal val NO_VALUE = Any()

/** The slot of [index] in a ring [buffer] whose size is a power of two. */
internal fun getBufferAt(buffer: Array<Any?>, index: Long): Any? = buffer[index.toInt() and (buffer.size - 1)]

/** Sets the slot of [index] in a ring [buffer] whose size is a power of two. */
internal fun setBufferAt(buffer: Array<Any?>, index: Long, item: Any?) {
    // Masking equals index mod size only when the size is a power of two. Example: size 8 and
    // index 13 give 13 and 7 = 5.
    buffer[index.toInt() and (buffer.size - 1)] = item
}

/**
 * The buffer of a shared flow (kotlinx.coroutines' internal SharedFlowImpl, as far as SlotHandle
 * uses it): the ring [buffer] holds, from index [head], [bufferSize] values and then [queueSize]
 * slots of suspended emitters. Callers lock on this object.
 */
internal class InputComposerToolbar {
    var buffer: Array<Any?>? = null
    var head = 0L
    var bufferSize = 0
    var queueSize = 0

    /** Drops the emitter slots at the end of the queue that were cleared to NO_VALUE. */
    fun cleanupTail() {
        val buffer = buffer ?: return
        while (queueSize > 0 && getBufferAt(buffer, head + bufferSize + queueSize - 1) === NO_VALUE) {
            // Decrementing first makes the next index the dropped slot, and nulling it releases
            // the marker. Example: with head 10, bufferSize 2 and queueSize 3, index 14 is
            // checked; if it is cleared, queueSize becomes 2, slot 14 is nulled and index 13 is
            // checked next.
            queueSize--
            setBufferAt(buffer, head + bufferSize + queueSize, null)
        }
    }
}
