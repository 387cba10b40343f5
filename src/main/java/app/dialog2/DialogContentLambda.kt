/*
 * Composes a dialog body and is called as a Function3 with a receiver, a Composer and a changed
 * mask. It emits one column layout node. The node's modifier chain fills the width, adds a
 * composed modifier, applies the caller's modifier, then a graphics layer built from the shape,
 * the container color painted behind, and content padding. Inside the column, an optional title is
 * shown with titleColor as the local content color, then a spacer, then the content under the
 * typography's text style. DialogWithColors creates this object and remembers it as a composable
 * lambda.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.dialog2

import composable.ComposableLambdas
import drawmodifier.DrawModifiers
import graphics.GraphicsLayers
import layout.Arrangements
import layout.Columns
import layout.LayoutModifiers
import layout.Sizing
import material.ContentColors
import material.ModifierFactoryLambda
import material.SlotLambda
import material.TextStyles
import material.TypographyLocals
import node.NodeUpdaters
import platform.Inspectors
import runtime.Composables
import runtime.Composers
import saveable.MergedLambda
import shared.SharedLambda
import ui.ComposedModifier
import ui.EmptyModifier
import runtime.end
import material.textStyle
import runtime.shouldExecute
import runtime.currentCompositionLocalMap
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Dialog body: a clipped, background-drawn column with an optional title
 * shown in [titleColor], followed by a spacer and the text-styled content.
 */
class DialogContentLambda(
    val modifier: Modifier,
    val shape: Shape,
    val containerColor: Long,
    val title: Function2<*, *, *>?,
    val contentColor: Long,
    val buttonColor: Long,
    val titleColor: Long,
    val content: Function2<*, *, *>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        // p1 is not read; the body is skipped when changed shows neither a change nor the force
        // bit.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val radius = LayoutDimens.radius
            val base = Sizing.fillMaxWidth()
            val factory = ModifierFactoryLambda(5)
            val inspectorInfo = Inspectors.noInspectorInfo
            val composed = ComposedModifier(inspectorInfo, factory)
            // The caller's modifier sits between the width and composed modifiers and the layer,
            // background and padding. Because padding comes after drawBehind, the content is inset
            // inside the painted area.
            val combined = base.then(composed).then(modifier)
            val shapeChanged = composer.changed(shape)
            var layerBlock = composer.rememberedValue()
            val empty = Composers.Empty
            // The layer block is rebuilt only when shape changes, and the draw block below only
            // when the color changes; equal values reuse the remembered objects.
            if (shapeChanged || layerBlock === empty) {
                layerBlock = SharedLambda(13, shape)
                composer.updateRememberedValue(layerBlock)
            }
            val layered = GraphicsLayers.graphicsLayer(combined, layerBlock as Function1<*, *>)
            val color = containerColor
            val colorChanged = composer.changed(color)
            var drawBlock = composer.rememberedValue()
            if (colorChanged || drawBlock === empty) {
                // Kind 0 makes DrawOrResumeLambda fill its draw scope with this color.
                drawBlock = DrawOrResumeLambda(color, 0)
                composer.updateRememberedValue(drawBlock)
            }
            val padded = LayoutModifiers.padding(
                DrawModifiers.drawBehind(layered, drawBlock as Function1<*, *>),
                LayoutDimens.contentPadding,
            )
            val measurePolicy = Columns.columnMeasurePolicy(Arrangements.top, composer, 0)
            val keyHash = composer.compoundKeyHash.toLong()
            // The key hash is folded to an Int the same way as in RTLWrapper.
            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
            val locals = composer.currentCompositionLocalMap()
            val nodeModifier = composer.materialize(padded)
            val nodeFactory = NodeUpdaters.factory
            composer.startReusableNode()
            // The column node is created on first composition and reused afterwards; its
            // properties are set before any child is emitted.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Composables.update(measurePolicy, NodeUpdaters.setMeasurePolicy, composer)
            Composables.update(locals, NodeUpdaters.setLocals, composer)
            Composables.update(compositeKey, NodeUpdaters.setKeyHash, composer)
            Composables.initNode(composer, NodeUpdaters.initialize)
            Composables.update(nodeModifier, NodeUpdaters.setModifier, composer)
            composer.startReplaceGroup(873923343)
            composer.end(false)
            composer.startReplaceGroup(874342773)
            composer.end(false)
            val title = this.title
            // A missing title gets its own empty group key, so adding or removing the title
            // replaces that subtree rather than shifting later groups.
            if (title == null) {
                composer.startReplaceGroup(874939957)
                composer.end(false)
            } else {
                composer.startReplaceGroup(874939958)
                // titleColor's Long bits are read as a ULong-backed Color and provided as the
                // local content color while the title slot composes.
                Composables.provide(
                    ContentColors.localContentColor.provides(Color(titleColor.toULong())),
                    ComposableLambdas.rememberComposableLambda(183982791, SlotLambda(1, title), composer),
                    composer,
                    56,
                )
                composer.end(false)
            }
            // A padded spacer always separates the title area from the content, even when title is
            // null.
            LayoutModifiers.spacer(LayoutModifiers.padding(EmptyModifier.INSTANCE, LayoutDimens.spacerPadding), composer)
            // The content composes under the typography's textStyle; DialogBodyLambda receives
            // content and contentColor.
            TextStyles.provideTextStyle(
                (composer.consume(TypographyLocals.localTypography) as Typography).textStyle,
                ComposableLambdas.rememberComposableLambda(929078036, DialogBodyLambda(content, contentColor), composer),
                composer,
                48,
            )
            // end(true) closes the column node opened by startReusableNode; it must pair with that
            // call.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
