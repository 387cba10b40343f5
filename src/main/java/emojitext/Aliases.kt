package emojitext

typealias TextViewHelper = androidx.emoji2.viewsintegration.EmojiTextViewHelper
