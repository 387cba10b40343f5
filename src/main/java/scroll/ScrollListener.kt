/*
 * Lets scroll code report progress and limits without depending on the API 35 platform class.
 */
package scroll

/**
 * Scroll feedback (haptics) for a view: the provider interface behind androidx.core's
 * ScrollFeedbackProviderCompat, which the library keeps private. The four values are the input
 * device, the event source, the axis, and the scrolled pixels or whether the start was reached.
 */
interface ScrollListener {
    fun onScrollProgress(position: Int, offset: Int, range: Int, progress: Int)

    fun onScrollLimit(position: Int, offset: Int, range: Int, atLimit: Boolean)
}
