/*
 * Holds one mutable, nullable CompletableDeferred of Unit for a pending request.
 */
package h0

import kotlinx.coroutines.CompletableDeferred

/** A pending request ([b]) completed once. */
class e_2 {
    @JvmField
    var b: CompletableDeferred<Unit>? = null
}
