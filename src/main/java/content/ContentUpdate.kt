/*
 * Re-invokes RTLWrapper with the same content when Compose restarts the group. Setting the low bit
 * of the caller's flags marks the call as forced before Updates.changedFlags adjusts them.
 */
package content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.dialog2.RTLWrapper
import runtime.Updates

/** Restart block (kind 1): RTLWrapper(content) again with the caller's flags. */
class ContentUpdate(val content: ComposableLambda, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = RTLWrapper(content, composer, Updates.changedFlags(changed or 1))
}
