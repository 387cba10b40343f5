/*
 * Glide target for the shortcut screen: once the bitmap is decoded at the requested size it goes
 * into the activity's icon view, and clearing leaves that view untouched.
 */
package app.shortcut

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.Playmeow.official_app893.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sdex.activityrunner.shortcut.CreateShortcutActivity

/**
 * Receives the picked image, loaded at [width] by [height], and shows it as the shortcut's icon.
 */
class ShortcutIconTarget(
    val activity: CreateShortcutActivity,
    width: Int,
    height: Int
) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The !! throws if the activity's current layout has no R.id.icon view when the image
        // arrives.
        activity.findViewById<ImageView>(R.id.icon)!!.setImageBitmap(resource)
    }

    /**
     * Cleared only when the activity goes away, so there is no icon left to reset.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
