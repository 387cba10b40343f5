/*
 * Handles clicks on the shortcut screen: kind 0 closes the activity, and any other kind opens an
 * icon-source popup whose choices go to IconPickerListener.
 */
package app.shortcut

import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.Playmeow.official_app893.R
import com.sdex.activityrunner.shortcut.CreateShortcutActivity

class ActionClickListener(
    val activity: CreateShortcutActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            else -> {
                // The popup anchors on the clicked view, so a null view throws here.
                val popup = PopupMenu(activity, v!!)
                val inflater = popup.menuInflater
                inflater.inflate(R.menu.shortcut_icon, popup.menu)
                popup.setOnMenuItemClickListener(IconPickerListener(activity))
                popup.show()
            }
        }
    }
}
