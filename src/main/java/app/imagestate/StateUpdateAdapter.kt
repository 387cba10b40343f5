package app.imagestate

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector

/** Forwards every emitted state to [AsyncImagePainter.updateState] of [owner]. */
class StateUpdateAdapter(val owner: AsyncImagePainter) : FlowCollector<AsyncImagePainter.State> {

    /**
     * States are applied in emit order; emit returns once updateState returns.
     */
    override suspend fun emit(value: AsyncImagePainter.State) = owner.updateState(value)
}
