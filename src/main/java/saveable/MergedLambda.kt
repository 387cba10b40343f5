@file:Suppress("UNCHECKED_CAST")

package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController
import app.dialog2.ViewModelScreen
import runtime.Updates

/**
 * Two-argument lambdas of the main screen. Made with (kind, 0): kind 2 saves a NavHostController
 * (SaverScope, controller) -> its saved state; kind 13 is the themed content (Composer, changed): the
 * main screen, ViewModelScreen. Made with (changed): ViewModelScreen's restart block.
 */
class MergedLambda private constructor(val kind: Int, val changed: Int) : Function2<Any?, Any?, Any?> {
    constructor(kind: Int, marker: Byte) : this(kind, 0)
    constructor(changed: Int) : this(-1, changed)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        2 -> (p2 as NavHostController).saveState()
        13 -> ViewModelScreen(p2 as Int, p1 as Composer)
        else -> ViewModelScreen(Updates.changedFlags(changed or 1), p1 as Composer)
    }
}
