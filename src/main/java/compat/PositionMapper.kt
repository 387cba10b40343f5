/*
 * Converts a packed screen position into the same packing in local coordinates.
 */
package compat

/** Maps a packed screen position into local coordinates. */
interface PositionMapper {
    fun mapToLocal(positionOnScreen: Long): Long
}
