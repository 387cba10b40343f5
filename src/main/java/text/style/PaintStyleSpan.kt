/*
 * Text span that applies a Compose DrawStyle to the paint that draws its characters. Fill only
 * switches the paint to fill mode. Stroke switches it to stroke mode and copies the width, miter
 * limit, join, cap and path effect, mapping each Compose value to its android.graphics
 * counterpart. As an UpdateAppearance, the span changes how text is drawn, not how it is laid out.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // With no paint there is nothing to update, so the span leaves drawing unchanged.
        if (paint == null) return

        when (style) {
            is Fill -> {
                paint.style = Paint.Style.FILL
            }
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // Any join outside the three listed falls back to MITER, and the cap mapping below
                // does the same with BUTT.
                paint.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // The stroke's own path effect (dashes, for example) replaces one already on the
                // paint; none clears it.
                paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
            }
        }
    }
}
