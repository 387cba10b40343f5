/*
 * Runs on the emoji executor. It builds the default emoji config, gets the config's metadata
 * loader and starts the load, passing the result on to the caller's callback. Every path ends by
 * shutting the executor down: after the callback in both outcomes of the load, and in the catch
 * when setup throws.
 */
package app.emoji

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import app.manifest.ServiceFactory
import java.util.concurrent.ThreadPoolExecutor

/**
 * Loads the emoji metadata of the system's default emoji font on [executor] and reports it to
 * [callback]; the executor is shut down once the load ends either way (emoji2's
 * BackgroundDefaultLoader.doLoad).
 */
class MetadataLoadTask(
    val factory: ServiceFactory,
    val callback: EmojiCompat.MetadataRepoLoaderCallback,
    val executor: ThreadPoolExecutor,
    val kind: Int,
) : Runnable {
    override fun run() {
        try {
            val config = DefaultEmojiCompatConfig.create(factory.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            // The loader then uses this same executor for its background work.
            config.setLoadingExecutor(executor)
            // The config's loader is protected in emoji2 and nothing public hands it out.
            val loader = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
                .apply { isAccessible = true }.invoke(config) as EmojiCompat.MetadataRepoLoader
            loader.load(object : EmojiCompat.MetadataRepoLoaderCallback() {
                override fun onLoaded(metadataRepo: MetadataRepo) {
                    // finally shuts the executor down even when the caller's callback throws.
                    try {
                        callback.onLoaded(metadataRepo)
                    } finally {
                        executor.shutdown()
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    try {
                        callback.onFailed(throwable)
                    } finally {
                        executor.shutdown()
                    }
                }
            })
        } catch (t: Throwable) {
            // A missing font provider, a failed reflection call or a loader that throws at start
            // all arrive here and are reported through onFailed.
            callback.onFailed(t)
            executor.shutdown()
        }
    }
}
