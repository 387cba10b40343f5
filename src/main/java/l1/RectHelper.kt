package l1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect

/** RectHelper_androidKt.toAndroidRect, as the copies reach it (through Brush). */
fun Brush.Companion.x(rect: IntRect): android.graphics.Rect = rect.toAndroidRect()
