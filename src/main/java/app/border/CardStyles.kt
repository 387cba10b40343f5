/*
 * Draws a switch-like control: a bordered, filled track with a handle that slides between an
 * unchecked and a checked position. CardContainer turns enabled into a target x offset in pixels,
 * animates an Animatable toward it with a 100 ms tween, and passes the animated state to
 * CardBorderLayer. CardBorderLayer picks the track, border and handle colors from enabled and
 * grows the handle from the unchecked size to the checked size as it moves. The default colors
 * come from the current color scheme and are stored on it after the first build. Disabled colors
 * are composited over the surface color, so they come out opaque.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.border

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.fromToken
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.times
import kotlinx.coroutines.launch
import tokens.SwitchTokens
import kotlin.math.roundToInt

/*
 * 开关组件
 *
 * 功能：
 * - 轨道带边框与背景色
 * - 滑块在选中与未选中位置之间以动画移动，尺寸随位置变化
 * - 默认颜色取自主题配色并缓存
 */

// region 布局常量
/** 选中状态下滑块的尺寸 */
val startPadding: Dp = SwitchTokens.SelectedHandleSize

/** 轨道宽度 */
val topSize: Dp = SwitchTokens.TrackWidth

/** 轨道高度 */
val bottomSize: Dp = SwitchTokens.TrackHeight

/** 选中状态下滑块的偏移 */
val contentOffset: Dp = topSize - startPadding - (bottomSize - startPadding) / 2

/** 未选中状态下滑块的尺寸 */
val endPadding: Dp = SwitchTokens.UnselectedHandleSize

/** 滑块移动动画配置 */
val borderSpring = TweenSpec<Float>(
    durationMillis = 100,
    delay = 0,
    easing = FastOutSlowInEasing
)
// endregion

@Composable
fun CardContainer(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    shape: SwitchColors = LocalColorScheme.current.let { colorScheme ->
        // 默认颜色只计算一次，之后从配色方案的缓存中读取
        colorScheme.defaultSwitchColorsCached ?: SwitchColors(
            colorScheme.fromToken(SwitchTokens.SelectedHandleColor),
            colorScheme.fromToken(SwitchTokens.SelectedTrackColor),
            Color.Transparent,
            colorScheme.fromToken(SwitchTokens.SelectedIconColor),
            colorScheme.fromToken(SwitchTokens.UnselectedHandleColor),
            colorScheme.fromToken(SwitchTokens.UnselectedTrackColor),
            colorScheme.fromToken(SwitchTokens.UnselectedTrackOutlineColor),
            colorScheme.fromToken(SwitchTokens.UnselectedIconColor),
            colorScheme.fromToken(SwitchTokens.DisabledSelectedHandleColor).copy(alpha = 1.0f)
                .compositeOver(colorScheme.surface),
            colorScheme.fromToken(SwitchTokens.DisabledSelectedTrackColor).copy(alpha = 0.12f)
                .compositeOver(colorScheme.surface),
            Color.Transparent,
            colorScheme.fromToken(SwitchTokens.DisabledSelectedIconColor).copy(alpha = 0.38f)
                .compositeOver(colorScheme.surface),
            colorScheme.fromToken(SwitchTokens.DisabledUnselectedHandleColor).copy(alpha = 0.38f)
                .compositeOver(colorScheme.surface),
            colorScheme.fromToken(SwitchTokens.DisabledUnselectedTrackColor).copy(alpha = 0.12f)
                .compositeOver(colorScheme.surface),
            colorScheme.fromToken(SwitchTokens.DisabledUnselectedTrackOutlineColor).copy(alpha = 0.12f)
                .compositeOver(colorScheme.surface),
            colorScheme.fromToken(SwitchTokens.DisabledUnselectedIconColor).copy(alpha = 0.38f)
                .compositeOver(colorScheme.surface)
        ).also { colorScheme.defaultSwitchColorsCached = it }
    }
) {
    // The interaction source is remembered once, so it survives recomposition and is passed down
    // unchanged.
    val interactionSource = remember { MutableInteractionSource() }

    // 未选中时滑块与轨道边缘的间距
    val thumbPadding = (bottomSize - endPadding) / 2
    // thumbPadding both centers the smaller unchecked handle vertically and sets its x offset. For
    // a track 32dp high and a 16dp handle, it is (32 - 16) / 2 = 8dp. It is then converted to
    // pixels with the current density.
    val thumbPaddingPx = with(LocalDensity.current) { thumbPadding.toPx() }
    // contentOffset puts the larger checked handle at the far end, with the same margin as above
    // and below it. For a track 52dp wide and 32dp high and a 24dp handle, it is 52 - 24 - (32 -
    // 24) / 2 = 24dp, which leaves 4dp on every side.
    val checkedOffsetPx = with(LocalDensity.current) { contentOffset.toPx() }

    // The mapping is rebuilt only when a density change alters either pixel value. true maps to
    // the checked offset and false to the unchecked one.
    val valueToOffset = remember(thumbPaddingPx, checkedOffsetPx) {
        { value: Boolean -> if (value) checkedOffsetPx else thumbPaddingPx }
    }
    val targetValue = valueToOffset(enabled)

    // The Animatable is created once with the initial target, so the handle starts already in
    // place with no opening animation. 0.01 is its visibility threshold in pixels.
    val offset = remember { Animatable(targetValue, Float.VectorConverter, 0.01f) }
    val scope = rememberCoroutineScope()

    // This runs after each successful composition, so the lower bound tracks the current density
    // and the offset can never settle left of the unchecked position.
    SideEffect {
        offset.updateBounds(lowerBound = thumbPaddingPx)
    }

    // Keyed on enabled, so the block reruns only when the checked state flips. onDispose has
    // nothing to release.
    DisposableEffect(enabled) {
        // No animation starts when the target already matches. A new animateTo cancels a running
        // one, so a quick toggle reverses from wherever the handle is.
        if (offset.targetValue != targetValue) {
            scope.launch { offset.animateTo(targetValue, borderSpring) }
        }
        onDispose { }
    }

    // wrapContentSize followed by requiredSize fixes the control at track size and centers it in
    // whatever space the incoming modifier provides.
    Box(
        modifier = modifier
            .then(Modifier)
            .wrapContentSize(Alignment.Center)
            .requiredSize(topSize, bottomSize)
    ) {
        // The last three arguments reuse layout values: the unchecked handle size, the unchecked
        // offset and the checked offset. CardBorderLayer needs them to interpolate the handle
        // size.
        CardBorderLayer(
            enabled = enabled,
            shape = shape,
            thumbValue = offset.asState(),
            interactionSource = interactionSource,
            strokeWallpaper = SwitchTokens.HandleShape.value,
            defaultStrokeWidth = endPadding,
            pressedStrokeWidth = thumbPadding,
            strokeCompensation = contentOffset
        )
    }
}

// region 辅助函数
/**
 * 绘制轨道与滑块；滑块尺寸在 [defaultStrokeWidth] 与 [startPadding] 之间按位置插值。
 */
@Composable
fun BoxScope.CardBorderLayer(
    enabled: Boolean,
    shape: SwitchColors,
    thumbValue: State<Float>,
    interactionSource: MutableInteractionSource,
    strokeWallpaper: Shape,
    defaultStrokeWidth: Dp,
    pressedStrokeWidth: Dp,
    strokeCompensation: Dp
) {
    // Colors follow enabled directly, so they switch at once while only the handle position
    // animates.
    val trackColor = rememberUpdatedState(
        if (enabled) shape.checkedTrackColor else shape.uncheckedTrackColor
    )

    // 滑块尺寸随当前位置变化
    val thumbPosition = with(LocalDensity.current) { thumbValue.value.toDp() }
    // Linear interpolation from position to size. With offsets of 8dp and 24dp and sizes of 16dp
    // and 24dp, a handle at 16dp gets (16 - 8) / (24 - 8) * (24 - 16) + 16 = 20dp.
    val thumbSize = (thumbPosition - pressedStrokeWidth) / (strokeCompensation - pressedStrokeWidth) *
            (startPadding - defaultStrokeWidth) + defaultStrokeWidth
    // The offset stays in pixels for IntOffset. Reading thumbValue.value during composition makes
    // this composable recompose on every animation frame.
    val thumbOffset = thumbValue.value

    val trackShape = SwitchTokens.TrackShape.value

    // 轨道
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .width(topSize)
            .height(bottomSize)
            .border(
                SwitchTokens.TrackOutlineWidth,
                rememberUpdatedState(
                    if (enabled) shape.checkedBorderColor else shape.uncheckedBorderColor
                ).value,
                trackShape
            )
            .background(trackColor.value, trackShape)
    ) {
        val thumbColor = rememberUpdatedState(
            if (enabled) shape.checkedThumbColor else shape.uncheckedThumbColor
        ).value

        // 滑块
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset { IntOffset(thumbOffset.roundToInt(), 0) }
                .size(thumbSize)
                .background(thumbColor, strokeWallpaper),
            contentAlignment = Alignment.Center
        ) {}
    }
}
// endregion
