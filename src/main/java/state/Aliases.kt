package state

typealias EditTextHelper = androidx.emoji2.viewsintegration.EmojiEditTextHelper
typealias ValueHolder = androidx.compose.runtime.State<Boolean>
