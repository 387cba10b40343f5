/*
 * Holds every argument of an AnimatedDialog call so Compose can run that call again when the
 * dialog's scope recomposes, using the composer it is handed.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.dialog2.AnimatedDialog
import app.dialog2.DialogTransitionState
import runtime.Updates

/** AnimatedDialog's restart block. */
class DialogRestartLambda(
    val visible: Boolean,
    val onDismissRequest: () -> Unit,
    val modifier: Modifier?,
    val properties: DialogProperties,
    val transitionState: DialogTransitionState?,
    val content: ComposableLambda,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * ORing 1 into changed marks the replay as forced before Updates.changedFlags adjusts the
     * flags.
     */
    override fun invoke(composer: Composer, force: Int) = AnimatedDialog(
        visible, onDismissRequest, modifier, properties, transitionState, content, composer, Updates.changedFlags(changed or 1),
    )
}
