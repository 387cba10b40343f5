/*
 * Wraps material3's ListItem so the whole row is selectable.
 */
package app.components

import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A list row that can be chosen: shows [content] with [trailing] after it and calls [onClick]
 * when picked.
 */
@Composable
fun SelectableListItem(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    trailing: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // selectable calls onClick on every tap, even when the row is already selected; the caller
    // owns selected and must change it.
    ListItem(
        headlineContent = content,
        modifier = modifier.selectable(selected = selected, onClick = onClick),
        trailingContent = trailing,
    )
}
