package app.dialog2

import androidx.compose.ui.unit.dp

/** The space between two items of a row of dialog buttons. */
internal val FlowItemSpacing = 8.dp

/** The space between two rows of dialog buttons. */
internal val FlowRowSpacing = 12.dp
