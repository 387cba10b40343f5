/*
 * Returns true for every sharing command except START, so only STOP and
 * STOP_AND_RESET_REPLAY_CACHE match; the second argument is not read.
 */
package fa

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.SharingCommand

/** The `{ it != START }` predicate that drops a sharing's commands until the first start. */
class NotStartPredicate(private val kind: Int, completion: Continuation<*>?, private val mask: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(command: Any?, completion: Any?): Any? = command != SharingCommand.START
}
