/*
 * Plugs the app's icon loading into Glide. Each model type gets a loader that passes the model on
 * as its own data, and a decoder that turns that model into a Drawable.
 */
package app.icon

import activity.ActivityModel
import android.content.Context
import android.graphics.drawable.Drawable
import application.ApplicationModel
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.model.ModelLoaderFactory

/**
 * Glide's module, named in the manifest (there is no generated module): when Glide starts it registers
 * the icon loaders once, type 1 for the launcher's app icons and type 0 for the activities list's icons.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class AppIconGlideModule : com.bumptech.glide.module.GlideModule {
    /**
     * Nothing is changed here, so Glide's default options hold.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend places these entries ahead of Glide's built-in ones for the same classes, so
        // they are tried first; each prepend returns the registry, which lets the calls chain.
        registry
            .prepend(ApplicationModel::class.java, ApplicationModel::class.java, AppIconFactory(1) as ModelLoaderFactory<ApplicationModel, ApplicationModel>)
            .prepend(ApplicationModel::class.java, Drawable::class.java, AppIconDecoder(context, 1) as ResourceDecoder<ApplicationModel, Drawable>)
            .prepend(ActivityModel::class.java, ActivityModel::class.java, AppIconFactory(0) as ModelLoaderFactory<ActivityModel, ActivityModel>)
            .prepend(ActivityModel::class.java, Drawable::class.java, AppIconDecoder(context, 0) as ResourceDecoder<ActivityModel, Drawable>)
    }
}
