/*
 * Loads the launcher icon of an activity or application model for Glide. The type chosen at
 * construction picks the model class: 0 means an ActivityModel resolved by its component, and any
 * other value means an ApplicationModel looked up by package name. decode asks the context's
 * PackageManager for the icon, uses the default activity icon when the lookup fails, and wraps the
 * result in a DrawableResource.
 */
package app.icon

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import activity.ActivityModel
import application.ApplicationModel
import compat.ResolveFlags
import drawable.DrawableResource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource

/**
 * 应用图标解码器
 *
 * @param context Context，用于获取系统服务
 * @param type 应用图标的类型
 */
class AppIconDecoder(
    val context: Context,
    val type: Int,
) : ResourceDecoder<Any, Drawable> {
    /**
     * 解码
     */
    override fun decode(
        source: Any,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<Drawable> {
        val packageManager = context.packageManager
        val drawable = when (type) {
            0 -> {
                source as ActivityModel
                val componentName = ComponentName(source.packageName, source.className)
                try {
                    val intent = Intent().apply {
                        component = componentName
                    }
                    // Android 13 and later take their flags from ResolveFlags, while earlier
                    // releases use the deprecated int overload with no flags.
                    val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageManager.resolveActivity(intent, ResolveFlags.flags())
                    } else {
                        @Suppress("DEPRECATION")
                        packageManager.resolveActivity(intent, 0)
                    }
                    // A null ResolveInfo means no activity matches the component, and it also
                    // yields the default activity icon.
                    resolveInfo?.loadIcon(packageManager) ?: packageManager.defaultActivityIcon
                } catch (e: Exception) {
                    packageManager.defaultActivityIcon
                }
            }
            else -> {
                source as ApplicationModel
                try {
                    packageManager.getApplicationIcon(source.packageName)
                } catch (e: Exception) {
                    packageManager.defaultActivityIcon
                }
            }
        }
        return DrawableResource(drawable)
    }

    /**
     * 是否处理当前数据
     */
    override fun handles(source: Any, options: Options) = when (type) {
        // The cast throws when the source belongs to the other model class, so true comes back
        // only for a matching source.
        0 -> {
            source as ActivityModel
            true
        }
        else -> {
            source as ApplicationModel
            true
        }
    }
}
