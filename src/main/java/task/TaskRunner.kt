/*
 * Keeps a task's latest state in a volatile field, so an update on one thread is visible on
 * others.
 */
package task

/** A task whose latest state ([currentState]) carries its [State.result]. */
class TaskRunner(@Volatile private var state: State) {
    fun currentState(): State = state

    fun update(next: State) {
        state = next
    }

    class State(@JvmField val result: Any?)
}
