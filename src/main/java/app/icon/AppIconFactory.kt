package app.icon

import android.os.Build
import android.view.View
import scroll.ScrollListener
import scroll.ScrollObserver
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/**
 * 应用图标加载器工厂
 */
open class AppIconFactory(
    val type: Int,
) : ModelLoaderFactory<Any, Any>, ScrollListener {
    /**
     * 构造应用图标加载器工厂实例
     *
     * @param target 目标视图
     */
    constructor(target: View, type: Int) : this(type) {
        when (type) {
            // For type 8, API 35 and later create a ScrollObserver on the target with code 7.
            // Older releases recurse once with type 7, which matches no case.
            8 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                ScrollObserver(target, 7)
            } else {
                AppIconFactory(target, 7)
            }
        }
    }

    /**
     * 创建应用图标加载器
     */
    override fun build(multiFactory: MultiModelLoaderFactory) = when (type) {
        // Type 0 builds the activity loader, and every other type, including 8, builds the
        // application loader.
        0 -> AppIconLoaderFactory(0)
        else -> AppIconLoaderFactory(1)
    }

    override fun teardown() {}

    /**
     * 滚动进度
     */
    override fun onScrollProgress(position: Int, offset: Int, range: Int, progress: Int) {

    }

    /**
     * 滚动限制
     */
    override fun onScrollLimit(position: Int, offset: Int, range: Int, atLimit: Boolean) {

    }
}
