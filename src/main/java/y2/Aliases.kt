package y2

/** Compose text's TextGeometricTransform. */
typealias p_2 = androidx.compose.ui.text.style.TextGeometricTransform

/** Compose text's TextIndent. */
typealias q_2 = androidx.compose.ui.text.style.TextIndent

/** Compose text's BaselineShift. */
typealias a_2 = androidx.compose.ui.text.style.BaselineShift

/** Compose text's LineHeightStyle. */
typealias i_2 = androidx.compose.ui.text.style.LineHeightStyle

/** Compose text's LineHeightStyle.Alignment. */
typealias f_2 = androidx.compose.ui.text.style.LineHeightStyle.Alignment

/** Compose text's LineHeightStyle.Trim. */
typealias h_2 = androidx.compose.ui.text.style.LineHeightStyle.Trim

/** Compose text's LineHeightStyle.Mode. */
typealias g_2 = androidx.compose.ui.text.style.LineHeightStyle.Mode
