package ib

import java.util.concurrent.CancellationException

/**
 * Stops a flow's collection once no more values are needed (kotlinx.coroutines'
 * AbortFlowException, internal there); [owner] is the collector that threw it.
 */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
