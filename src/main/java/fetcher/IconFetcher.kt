/*
 * A Glide DataFetcher that loads nothing: it hands its model straight to the callback, so the
 * decoding step receives the model object itself.
 */
package fetcher

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

/**
 * Hands the [model] itself to Glide's decoder, which reads the icon from the PackageManager.
 */
class IconFetcher(val model: Any) : DataFetcher<Any> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
        callback.onDataReady(model)
    }

    override fun cleanup() {}

    override fun cancel() {}

    /**
     * The data class is the model's runtime class, so Glide matches decoders against that class
     * rather than a fixed type.
     */
    override fun getDataClass(): Class<Any> = model.javaClass

    override fun getDataSource() = DataSource.LOCAL
}
