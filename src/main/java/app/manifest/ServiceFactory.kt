/*
 * Acts as a Glide model-loader factory, an EmojiCompat metadata loader and a ConnectivityManager
 * supplier in one class. The kind fixed at construction chooses which loader build returns. load
 * runs emoji metadata loading on a private background executor, and get looks up the connectivity
 * service from the stored context.
 */
package app.manifest

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.ConnectivityManager
import app.emoji.MetadataLoadTask
import app.emoji.NamedThreadFactory
import app.loader.ResourceLoader
import app.loader.UriLoader
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import androidx.emoji2.text.EmojiCompat
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.GlideSuppliers

class ServiceFactory : ModelLoaderFactory<Any, Any>, EmojiCompat.MetadataRepoLoader, GlideSuppliers.GlideSupplier<Any?> {
  val kind: Int
  val context: Context

  /**
   * This constructor stores context as given for every kind, including 11.
   */
  constructor(context: Context, kind: Int, flag: Boolean) {
    this.kind = kind
    this.context = context
  }

  constructor(context: Context, kind: Int) {
    this.kind = kind
    // Kind 11 keeps only the application context.
    this.context = when (kind) {
      11 -> context.applicationContext
      else -> context
    }
  }

  override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
    val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
    // Core size 0 and at most one thread, with an unbounded queue, so tasks run one at a time and
    // an idle thread ends after 15 seconds.
    val executor = ThreadPoolExecutor(
      0,
      1,
      15L,
      TimeUnit.SECONDS,
      LinkedBlockingDeque(),
      threadFactory
    )
    executor.allowCoreThreadTimeOut(true)
    // The executor is handed to the task along with the callback.
    executor.execute(MetadataLoadTask(this, callback, executor, 0))
  }

  override fun build(resolver: MultiModelLoaderFactory): ModelLoader<Any, Any> {
    return when(kind) {
      3 -> ResourceLoader(context, this)
      4 -> ResourceLoader(context, this)
      5 -> ResourceLoader(context, this)
      6 -> UriLoader(context, 0)
      7 -> {
        // Kinds 7 and 8 wrap a loader that the resolver builds for Integer models, producing asset
        // file descriptors for 7 and input streams for 8.
        val input = resolver.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
        ResourceLoader(context, input)
      }
      8 -> {
        val input = resolver.build(Int::class.javaObjectType, InputStream::class.java)
        ResourceLoader(context, input)
      }
      // Kind 9 uses UriLoader mode 1; any kind not matched above, such as 0, gets mode 2.
      9 -> UriLoader(context, 1)
      else -> UriLoader(context, 2)
    }
  }

  override fun teardown() {}

  override fun get(): Any? {
    // The nullable cast lets this return null when the system has no connectivity service.
    return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
  }
}
