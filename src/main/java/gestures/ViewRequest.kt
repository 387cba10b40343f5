package gestures

import kotlinx.coroutines.CancellableContinuation

/** compose-foundation's ContentInViewNode.Request: a bring-into-view request and its caller. */
class ViewRequest(@JvmField val continuation: CancellableContinuation<Unit>)
