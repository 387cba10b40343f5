package measure

/** Compose ui's MeasureScope. */
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

/** Compose ui's MeasureResult. */
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
