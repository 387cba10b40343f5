/*
 * Glide model loader that accepts an ActivityModel when type is 0 and an ApplicationModel
 * otherwise. It pairs each model with an IconFetcher under an IconKey built with 2 for activities
 * and 3 for applications.
 */
package app.icon

import activity.ActivityModel
import application.ApplicationModel
import fetcher.IconFetcher
import model.IconKey
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

/**
 * 应用图标模型加载器
 *
 * @param type 应用图标的类型
 */
class AppIconLoaderFactory(
    val type: Int,
) : ModelLoader<Any, Any> {
    /**
     * 是否处理当前数据
     */
    override fun handles(model: Any) = when (type) {
        0 -> {
            model as ActivityModel
            true
        }
        else -> {
            model as ApplicationModel
            true
        }
    }

    /**
     * 创建 ModelLoader.LoadData
     */
    override fun buildLoadData(
        model: Any,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<Any> = when (type) {
        0 -> {
            model as ActivityModel
            ModelLoader.LoadData(IconKey(2, model), IconFetcher(model))
        }
        else -> {
            model as ApplicationModel
            ModelLoader.LoadData(IconKey(3, model), IconFetcher(model))
        }
    }
}
