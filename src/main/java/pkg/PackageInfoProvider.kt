/*
 * Looks up installed packages through the context's PackageManager.
 */
package pkg

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** Reads installed packages through the PackageManager. */
class PackageInfoProvider(context: Context) {
    @JvmField
    val manager: PackageManager = context.packageManager

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(packageName: String): PackageInfo = manager.getPackageInfo(packageName, 0)
}
