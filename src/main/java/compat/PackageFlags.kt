/*
 * Supplies the empty typed flags that API 33's PackageManager calls take in place of an int 0.
 */
package compat

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

/** The package info flags of API 33 and later, the same as the int 0 of older releases. */
object PackageFlags {
    @RequiresApi(33)
    fun flags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0L)
}
