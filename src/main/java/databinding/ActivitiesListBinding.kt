/*
 * Inflates the activities list layout with no parent and looks up the list and the empty view,
 * failing at once if either is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Playmeow.official_app893.R

/** The view binding of activity_activities_list: the list and its empty view. */
class ActivitiesListBinding(val root: FrameLayout, val list: RecyclerView, val empty: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitiesListBinding {
            // With a null parent, the root's layout params take effect only once the caller adds
            // it to a container; a root that is not a FrameLayout throws ClassCastException.
            val root = inflater.inflate(R.layout.activity_activities_list, null, false) as FrameLayout
            // A missing id throws NullPointerException through !!; the empty view must be a
            // TextView but is kept as a plain View.
            return ActivitiesListBinding(root, root.findViewById(R.id.list)!!, root.findViewById<TextView>(R.id.empty)!!)
        }
    }
}
