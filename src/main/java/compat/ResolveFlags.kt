/*
 * Supplies the empty typed flags that API 33's resolve and query calls take instead of an int.
 */
package compat

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

/** The resolve flags of API 33 and later, the same as the int 0 of older releases. */
object ResolveFlags {
    @RequiresApi(33)
    fun flags(): PackageManager.ResolveInfoFlags = PackageManager.ResolveInfoFlags.of(0L)
}
