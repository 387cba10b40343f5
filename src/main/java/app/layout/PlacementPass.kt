/*
 * Carries a placement scope through one placement pass, together with a flag.
 */
package app.layout

import androidx.compose.ui.layout.Placeable

/** A placement pass of a lazy list: the scope items are placed in, and whether the pass is placing them. */
class PlacementPass(val scope: Placeable.PlacementScope) {
    /**
     * False until the pass code sets it.
     */
    var isPlacing = false
}
