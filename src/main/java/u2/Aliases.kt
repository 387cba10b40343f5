package u2

/** Compose text's Locale. */
typealias a_2 = androidx.compose.ui.text.intl.Locale

/** Compose text's LocaleList. */
typealias b_2 = androidx.compose.ui.text.intl.LocaleList
