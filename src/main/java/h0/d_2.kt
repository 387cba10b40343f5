/*
 * Holds one mutable, nullable pin handle for a lazy layout item.
 */
package h0

import androidx.compose.ui.layout.PinnableContainer

/** A lazy layout item's pin ([w]), released once. */
class d_2 {
    @JvmField
    var w: PinnableContainer.PinnedHandle? = null
}
