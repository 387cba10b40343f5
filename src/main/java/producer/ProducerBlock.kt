package producer

import kotlin.coroutines.Continuation

/** A snapshotFlow block: [read] gives the current value. */
class ProducerBlock(@JvmField val read: Function0<Any?>, completion: Continuation<*>?)
