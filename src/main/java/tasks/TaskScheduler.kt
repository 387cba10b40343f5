/*
 * DEFAULT is created once, when the class loads, and shared by all users.
 */
package tasks

/** A scheduler of background tasks; [DEFAULT] is the shared one. */
class TaskScheduler {
    companion object {
        @JvmField
        val DEFAULT = TaskScheduler()
    }
}
