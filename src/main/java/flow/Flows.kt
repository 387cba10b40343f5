package flow

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import producer.ProducerBlock

/** kotlinx.coroutines' flow operators. */
typealias FlowOperators = coroutines.flow.FlowOperators

/** snapshotFlow over [block]'s read. */
class BlockFlow(block: ProducerBlock) : Flow<Any?> by snapshotFlow({ block.read() })
