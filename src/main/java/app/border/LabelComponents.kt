/*
 * Unpacks a flat, bit-masked argument list into one TextWithStyle call. Each optional value is
 * used only when its defaults bit is clear, and a fixed default replaces it otherwise. The
 * suppressions allow the internal TextUnit(Long) constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.border

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * [TextWithStyle] in its compiled form, for callers that hold the Composer themselves: the
 * restart block [CardContent] and the filter sheet.
 */
object LabelComponents {
    /**
     * Shows [text]. Bit i of [defaults] marks the i-th parameter of material3's Text as left to
     * its default (2 color, 3 fontSize, 7 letterSpacing, 10 lineHeight, 11 overflow, 12 softWrap,
     * 13 maxLines, 14 minLines, 15 onTextLayout, 16 style); the value passed for it is then ignored.
     */
    @JvmStatic
    fun label(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int
    ) {
        // given(i) is true when bit i is clear. Example: defaults = 8196 sets bits 2 and 13, so
        // color falls back to Unspecified and maxLines to Int.MAX_VALUE, while every other passed
        // value is used.
        val given = { index: Int -> defaults and (1 shl index) == 0 }
        // Bit 1 governs the modifier. A null modifier, onTextLayout or style also falls back even
        // when its bit is clear. color is read as packed ULong bits, and the lambda runs with the
        // caller's composer and a changed value of 0.
        val content: @Composable () -> Unit = {
            TextWithStyle(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2)) Color(color.toULong()) else Color.Unspecified,
                if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
                if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1,
                if (given(15) && onTextLayout != null) onTextLayout as (TextLayoutResult) -> Unit else { _ -> },
                if (given(16) && style != null) style else LocalContentStyle.current
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
