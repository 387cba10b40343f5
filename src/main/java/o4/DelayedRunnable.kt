/*
 * A runnable that starts loading the emoji font.
 */
package o4

import androidx.emoji2.text.EmojiCompat

/**
 * emoji2's EmojiCompatInitializer.LoadEmojiCompatRunnable (package-private there): loads the
 * emoji font once EmojiCompat is configured.
 */
class DelayedRunnable : Runnable {
    override fun run() {
        // When EmojiCompat is not configured, nothing is done, since EmojiCompat.get would throw.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().load()
        }
    }
}
