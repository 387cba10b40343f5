/*
 * Supplies a text style through the composition and provides a text composable that uses it.
 * ProvideStyle layers a style over the one already provided and exposes the result to its content.
 * TextWithStyle reads that style by default, resolves a single color, merges its size and spacing
 * arguments, and draws the text with BasicText. The style local uses structural equality, so
 * readers recompose only when a provided style differs in value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.border

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** 当前内容使用的文本样式 */
val LocalContentStyle: ProvidableCompositionLocal<TextStyle> =
    compositionLocalOf(structuralEqualityPolicy()) { TextStyle.Default }

/**
 * 将 [style] 合并到当前文本样式后提供给 [content]。
 */
@Composable
fun ProvideStyle(
    style: TextStyle?,
    content: @Composable () -> Unit
) {
    // 获取当前样式
    val current = LocalContentStyle.current

    // 合并样式
    val merged = if (style != null && style != TextStyle.Default) {
        // Span and paragraph parts are merged separately: attributes specified in the new style
        // override the current ones, and unspecified ones fall back to the current style. A null
        // or default style passes the current style on unchanged.
        TextStyle(
            current.toSpanStyle().merge(style.toSpanStyle()),
            current.toParagraphStyle().merge(style.toParagraphStyle())
        )
    } else current

    // 应用合并后的样式
    CompositionLocalProvider(
        LocalContentStyle provides merged,
        content = content
    )
}

/**
 * 带样式的基础文本组件
 *
 * 颜色决策逻辑：
 * - 优先使用传入的 [color]
 * - 其次使用 [style] 中的颜色
 * - 都未指定时使用 LocalContentColor
 *
 * @param text 要显示的文本内容
 * @param modifier Compose修饰符，控制布局和外观
 * @param style 基础文本样式，默认使用 [LocalContentStyle]
 */
@Composable
fun TextWithStyle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalContentStyle.current,
) {
    val textColor = if (color != Color.Unspecified) {
        color
    } else {
        val styleColor = style.color
        if (styleColor != Color.Unspecified) styleColor else LocalContentColor.current
    }

    // merge overrides fontSize, letterSpacing and lineHeight only when they are specified, so the
    // Unspecified defaults keep the style's own values. The color is always replaced with the one
    // resolved above.
    androidx.compose.foundation.text.BasicText(
        text,
        modifier.graphicsLayer { },
        style.merge(
            color = textColor,
            fontSize = fontSize,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight
        ),
        onTextLayout,
        overflow,
        softWrap,
        maxLines,
        minLines
    )
}
