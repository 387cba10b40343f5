package app.imagestate

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector

/** Forwards every emitted state to [AsyncImagePainter.updateState] of [owner]. */
class StateUpdateAdapter(val owner: AsyncImagePainter) : FlowCollector<AsyncImagePainter.State> {

    /**
     * States are applied in emit order; emit returns once updateState returns.
     * updateState is private in Coil and nothing public sets the state: it is called by reflection.
     */
    override suspend fun emit(value: AsyncImagePainter.State) {
        AsyncImagePainter::class.java.getDeclaredMethod("updateState", AsyncImagePainter.State::class.java)
            .apply { isAccessible = true }.invoke(owner, value)
    }
}
