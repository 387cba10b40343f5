/*
 * Wraps a drawable as a Glide resource with a byte estimate; for example, 100×50 gives 20,000, and
 * a zero-width drawable gives the floor of 1.
 */
package drawable

import android.graphics.drawable.Drawable

/**
 * A decoded drawable that Glide does not own, so nothing is freed on recycle (Glide's own
 * NonOwnedDrawableResource is not public).
 */
class DrawableResource(drawable: Drawable) :
    com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable>(drawable) {

    /**
     * Reports the runtime class, such as BitmapDrawable, not just Drawable.
     */
    override fun getResourceClass(): Class<Drawable> = drawable.javaClass

    /** Four bytes a pixel, at least 1. */
    override fun getSize(): Int = maxOf(1, drawable.intrinsicWidth * drawable.intrinsicHeight * 4)

    override fun recycle() {}
}
