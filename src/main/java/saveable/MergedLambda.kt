/*
 * Packs several two-argument lambdas into one class, with an integer kind choosing which body
 * invoke runs. Any kind other than 2 and 13 falls through to the restart body.
 */
@file:Suppress("UNCHECKED_CAST")

package saveable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.dialog2.ViewModelScreen
import runtime.Updates
import runtime.composeWith

/**
 * Two-argument lambdas of the main screen. Made with (kind, 0): kind 2 saves a NavHostController
 * (SaverScope, controller) -> its saved state; kind 13 is the themed content (Composer, changed): the
 * main screen, ViewModelScreen, on the scheme's background (its texts in onBackground). Made with
 * (changed): ViewModelScreen's restart block.
 */
class MergedLambda private constructor(val kind: Int, val changed: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The Byte only tells this constructor apart from the (changed) one; it is ignored and changed
     * becomes 0.
     */
    constructor(kind: Int, marker: Byte) : this(kind, 0)
    /**
     * Kind -1 routes invoke to the else branch.
     */
    constructor(changed: Int) : this(-1, changed)

    /**
     * p1 is the SaverScope for kind 2 and the Composer otherwise. p2 is read only by kind 2. The
     * restart branch ORs in bit 1, so changed 6 becomes 7 before updateChangedFlags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        2 -> (p2 as NavHostController).saveState()
        // Passes changed 0 down, so ViewModelScreen always runs its body rather than skipping.
        13 -> composeWith(p1 as Composer) {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { ViewModelScreen(0, currentComposer) }
        }
        else -> ViewModelScreen(Updates.changedFlags(changed or 1), p1 as Composer)
    }
}
