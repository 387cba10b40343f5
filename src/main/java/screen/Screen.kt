/*
 * Keeps only the most recent image result emitted by a flow.
 */
package screen

import coil.request.ImageResult
import kotlinx.coroutines.flow.FlowCollector
import coil.compose.AsyncImagePainter

/** Collects the painter's results; [latest] is the last one. */
class ScreenCollector(@JvmField val model: AsyncImagePainter) : FlowCollector<Any?> {
    @JvmField
    var latest: ImageResult? = null

    /**
     * A value that isn't a non-null ImageResult makes the cast throw and ends collection.
     */
    override suspend fun emit(value: Any?) {
        latest = value as ImageResult
    }
}
