package o2

/** Compose text's SpanStyle. */
typealias c0_2 = androidx.compose.ui.text.SpanStyle

/** Compose text's TextLinkStyles. */
typealias h0_2 = androidx.compose.ui.text.TextLinkStyles

/** Compose text's AnnotatedString.Range, of any annotation. */
typealias c_2 = androidx.compose.ui.text.AnnotatedString.Range<*>

/** Compose text's LinkAnnotation.Url. */
typealias j_2 = androidx.compose.ui.text.LinkAnnotation.Url

/** Compose text's LinkAnnotation.Clickable. */
typealias i_2 = androidx.compose.ui.text.LinkAnnotation.Clickable
