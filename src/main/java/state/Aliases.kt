package state

typealias EditTextHelper = androidx.emoji2.viewsintegration.EmojiEditTextHelper
typealias ValueHolder = androidx.compose.runtime.State<Boolean>

/** androidx.sqlite's SQLiteDriver. */
typealias SqlQuery = androidx.sqlite.SQLiteDriver

/** Compose's State. */
typealias StateReader = androidx.compose.runtime.State<*>
