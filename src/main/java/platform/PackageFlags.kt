/*
 * Builds API 33 PackageInfoFlags from the same GET_ bit values that older calls pass as ints.
 */
package platform

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

/** The package info flags of API 33 and later, the same as the ints of older releases. */
object PackageFlags {
    /**
     * Asks for the package's meta-data.
     */
    @RequiresApi(33)
    fun flagsFull(): PackageManager.PackageInfoFlags =
        PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())

    /**
     * Asks for the package's activities.
     */
    @RequiresApi(33)
    fun flagsBasic(): PackageManager.PackageInfoFlags =
        PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
}
