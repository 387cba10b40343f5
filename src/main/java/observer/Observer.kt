/*
 * Queues the sets passed to changed, then moves them out in hasPendingChanges. Each changed object
 * is moved into the change set of every entry that observes it. Both methods hold lock, so changed
 * can be called from any thread: a call made during a drain waits and lands in the next drain. The
 * suppressions allow reading MutableScatterSet's internal storage.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package observer

import androidx.collection.MutableScatterSet

/**
 * Compose runtime's SnapshotStateObserver, as its notifications are sent: the observed scopes
 * ([entries]), whether a send runs ([sending]) and the changes not yet handed to the scopes.
 */
class ChangeNotifier {
    @JvmField
    val lock = Any()

    @JvmField
    var sending = false

    @JvmField
    val entries = Entries()

    /**
     * Sets wait here in arrival order until the next drain.
     */
    private val pending = ArrayDeque<Set<Any>>()

    /** Records changed objects, to be handed to the scopes by the next [hasPendingChanges]. */
    fun changed(objects: Set<Any>) {
        synchronized(lock) { pending.addLast(objects) }
    }

    /** Hands the recorded changes to each scope that reads them; true when some scope got one. */
    fun hasPendingChanges(): Boolean {
        var any = false
        synchronized(lock) {
            // Drains the whole queue in order, so pending is empty on return.
            while (pending.isNotEmpty()) {
                val objects = pending.removeFirst()
                for (entry in entries.list) {
                    for (value in objects) {
                        // For example, an entry observing {a, b} with queued sets {a} and {c} gets
                        // a in its changes and the result is true; c reaches no entry.
                        if (value in entry.observed) {
                            // A MutableScatterSet keeps an object once, even when it changed in
                            // several queued sets.
                            entry.changes.set.add(value)
                            any = true
                        }
                    }
                }
            }
        }
        // False when nothing was queued or no entry reads any changed object.
        return any
    }

    /** The observed scopes. */
    class Entries {
        @JvmField
        val list = ArrayList<ObserverEntry>()

        /**
         * Copies the list into a new array on each read.
         */
        val content: Array<Any?> get() = list.toTypedArray()

        val size: Int get() = list.size
    }
}

/** One observed scope: what it reads ([observed]), what changed ([changes]) and [onChanged]. */
class ObserverEntry(@JvmField val onChanged: (Any?) -> Unit) {
    @JvmField
    val observed: MutableSet<Any> = mutableSetOf()

    @JvmField
    val changes = Changes()

    /** A MutableScatterSet read slot by slot. */
    class Changes {
        @JvmField
        val set = MutableScatterSet<Any>()

        // elements and metadata are the set's raw storage; a reader must use metadata to tell
        // which slots hold elements.
        val elements: Array<Any?> get() = set.elements

        val metadata: LongArray get() = set.metadata

        fun clear() = set.clear()
    }
}
