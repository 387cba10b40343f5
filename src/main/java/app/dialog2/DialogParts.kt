/*
 * Holds the shared pieces of the app's animated dialogs: their sizes, the start destination, and
 * the composable blocks that the dialog functions hand to Compose. AnimatedDialogContent is the
 * window content. It starts the show animation and passes both transitions, the dismiss callback
 * and the content on to TransitionPairContent. DialogBodyLambda provides the dialog's content
 * colour to its body. The three restart classes capture the arguments of ThemedSurface,
 * SelectionDialog and DialogWithColors, so that Compose can call each function again with those
 * same arguments when it recomposes that function on its own.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dialog2

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import app.destinations.MainDestination
import runtime.Updates
import runtime.composeWith
import androidx.compose.ui.graphics.vector.ImageVector

/** The dialog animation's state: the alpha that TransitionPairContent follows. */
typealias DialogTransitionState = AnimatedFloatHolder

/** The main screen's first destination. */
val StartDestination = MainDestination

/** The dialogs' sizes, in dp. */
object LayoutDimens {
    /** The dialog card's corner radius. */
    const val radius = 28f
    /** The default tonal elevation of a dialog on the surface colour. */
    const val tonalElevation = 6f
    /** The padding around the dialog's content. */
    const val contentPadding = 24f
    /** The space under the title. */
    const val spacerPadding = 8f
}

/** AnimatedDialog's window content: TransitionPairContent over the two transitions, holding [content]. */
class AnimatedDialogContent(
    val alphaTransition: Transition<TransitionPhase>,
    val scaleTransition: Transition<TransitionPhase>,
    val onDismissRequest: () -> Unit,
    val content: ComposableLambda,
    val state: DialogTransitionState,
    val visible: Boolean,
    val alphaState: MutableState<Any?>,
    val scaleState: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        // Shown, both transitions head for Display (TransitionPairContent takes them to Outro once hidden).
        LaunchedEffect(visible) {
            // The effect restarts each time visible changes but only acts when visible is true, so
            // hiding the dialog leaves the targets to TransitionPairContent.
            if (visible) {
                (alphaState.value as MutableTransitionState<TransitionPhase>).targetState = TransitionPhase.Display
                (scaleState.value as MutableTransitionState<TransitionPhase>).targetState = TransitionPhase.Display
            }
        }
        // The content block calls the ComposableLambda with the current composer and changed flags
        // of 0, which leave it to compare its own inputs; the casts match the
        // MutableTransitionState the effect above also expects.
        TransitionPairContent(
            alphaTransition, scaleTransition, onDismissRequest,
            { content.invoke(this, currentComposer, 0) },
            state, visible,
            alphaState as MutableState<MutableTransitionState<TransitionPhase>>,
            scaleState as MutableState<MutableTransitionState<TransitionPhase>>,
        )
    }
}

/** The dialog body's content with the dialog's content colour as LocalContentColor. */
class DialogBodyLambda(val content: Function2<*, *, *>, val contentColor: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        // Color wraps a packed ULong, and the Long holds the same 64 bits, so toULong rebuilds the
        // colour exactly.
        CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong()), content as @androidx.compose.runtime.Composable () -> Unit)
    }
}

/** ThemedSurface's restart block. */
class ThemedSurfaceRestart(val changed: Int, val dark: Boolean) : Function2<Composer, Int, Unit> {
    /**
     * Passes dark again, and sends the stored changed flags with the lowest bit set through
     * Updates.changedFlags, which makes the restarted call run rather than skip.
     */
    override fun invoke(composer: Composer, force: Int) = ThemedSurface(dark, composer, Updates.changedFlags(changed or 1))
}

/** SelectionDialog's restart block. */
class SelectionDialogRestart(
    val modifier: Modifier, val items: ArrayList<Any?>, val selectedIndex: Int,
    val style: ImageVector?, val onSelect: (Any?) -> Unit, val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Every argument captured at the first call goes back unchanged, so the restarted
     * SelectionDialog sees the same items, selection and callback.
     */
    override fun invoke(composer: Composer, force: Int) =
        SelectionDialog(modifier, items, selectedIndex, style, onSelect, composer, Updates.changedFlags(changed or 1))
}

/** DialogWithColors' restart block. */
class DialogWithColorsRestart(
    val visible: Boolean, val onDismissRequest: () -> Unit, val modifier: Modifier, val title: Function2<*, *, *>?,
    val shape: Shape, val containerColor: Long, val contentColor: Long, val buttonColor: Long, val titleColor: Long,
    val tonalElevation: Float, val properties: DialogProperties, val content: Function2<*, *, *>, val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The colours stay packed Longs and the title may be null, exactly as first passed, with the
     * same forcing bit set on the changed flags.
     */
    override fun invoke(composer: Composer, force: Int) = DialogWithColors(
        visible, onDismissRequest, modifier, title, shape, containerColor, contentColor, buttonColor, titleColor,
        tonalElevation, properties, content, composer, Updates.changedFlags(changed or 1),
    )
}
