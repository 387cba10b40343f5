package emoji

typealias EmojiLoader = androidx.emoji2.text.EmojiCompat
