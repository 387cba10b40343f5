@file:Suppress("UNCHECKED_CAST", "USELESS_CAST")

package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/**
 * The app's dialog as its callers write it: DialogWithColors with [content], no title, and the
 * content, button and title colours, the elevation and the properties left to their defaults.
 */
@Composable
fun dialogWithColors(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    content: @Composable () -> Unit,
) = DialogWithColors(
    visible, onDismiss, modifier, null, shape, containerColor.value.toLong(), 0L, 0L, 0L, 0f,
    DialogProperties(), content as Function2<*, *, *>, currentComposer, 0,
)
