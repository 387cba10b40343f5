/*
 * Forwards every scroll callback unchanged to the platform's ScrollFeedbackProvider for one view.
 */
package scroll

import android.view.ScrollFeedbackProvider
import android.view.View
import androidx.annotation.RequiresApi

/**
 * The API 35 scroll feedback of [view], given by the platform's ScrollFeedbackProvider.
 */
@RequiresApi(35)
class ScrollObserver(view: View, val kind: Int) : ScrollListener {
    /**
     * Created once per observer and bound to the view given at construction. The class requires
     * API 35, so callers must check the SDK level before constructing it.
     */
    private val provider = ScrollFeedbackProvider.createProvider(view)

    override fun onScrollProgress(position: Int, offset: Int, range: Int, progress: Int) =
        provider.onScrollProgress(position, offset, range, progress)

    override fun onScrollLimit(position: Int, offset: Int, range: Int, atLimit: Boolean) =
        provider.onScrollLimit(position, offset, range, atLimit)
}
