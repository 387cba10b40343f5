package app.dialog2

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog

/**
 * The app's dialog as its callers write it (DialogWithColors with a content slot): while
 * [visible], a dialog window holding [content] on a [shape] of [containerColor].
 */
@Composable
fun dialogWithColors(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    if (visible) {
        Dialog(onDismissRequest = onDismiss) {
            Surface(modifier = modifier, shape = shape, color = containerColor, content = content)
        }
    }
}
