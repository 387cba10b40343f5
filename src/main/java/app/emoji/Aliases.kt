package app.emoji

typealias MetadataLoader = androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
