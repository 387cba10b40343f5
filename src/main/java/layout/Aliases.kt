package layout

/** Compose foundation's PaddingValues. */
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

/** CoordinatorLayout's layout params. */
typealias CoordinatorParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams

/** Compose foundation's PaddingValues, as the insets of an item layout. */
typealias Insets = androidx.compose.foundation.layout.PaddingValues
