package app.shortcut

import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.Playmeow.official_app893.R
import com.sdex.activityrunner.shortcut.CreateShortcutActivity

import o.h_2

import p.n_2
import p.w_2

/**
 * A kind of 0 closes the activity. Any other value opens the icon source menu anchored to the
 * clicked view.
 */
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
                // The view must be non-null here, because the menu needs an anchor.
                val popup = PopupMenu(activity, v!!)
                val inflater = h_2(activity)
                inflater.inflate(R.menu.shortcut_icon, popup.a_3 as n_2)
                popup.c = IconPickerListener(activity)
                val helper: w_2 = popup.b as w_2
                // Show only if not already showing. Showing without an anchor throws.
                if (!helper.b()) {
                    if (helper.e == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.d(0, 0, false, false)
                }
            }
        }
    }
}
