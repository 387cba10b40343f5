/*
 * Lets a lazy list place its measured items without knowing what kind they are.
 */
package app.lazy

import app.layout.PlacementPass

/** A measured lazy list item that places itself in a placement pass. */
interface PlaceableItem {
    fun place(pass: PlacementPass)
}
