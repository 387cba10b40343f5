/*
 * Any lambda can serve as the handler, because Notifier is a fun interface.
 */
package work

/** A task whose [handler] is told when it changed. */
class Task(val handler: Notifier) {
    fun interface Notifier {
        fun notifyChanged()
    }
}
