@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode

/** The node updates of compiled layout code (Compose runtime's Updater on a ComposeUiNode). */
internal object Updates {
    /** Sets [value] on the current node through [setter] when it is new or changed. */
    fun <T> update(value: T, setter: ComposeUiNode.(T) -> Unit, composer: Composer) =
        Updater<ComposeUiNode>(composer).set(value, setter)

    /** Runs [block] on the current node after every composition that reaches it. */
    fun reconcile(composer: Composer, block: ComposeUiNode.() -> Unit) =
        Updater<ComposeUiNode>(composer).reconcile(block)

    /** The changed flags a restart block passes on (Compose's updateChangedFlags). */
    fun changedFlags(flags: Int): Int = updateChangedFlags(flags)
}
