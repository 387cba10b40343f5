/*
 * Holds two small platform helpers: a version check for Bundle's typed parcelable getters and a
 * view lookup that skips the root.
 */
package compat

import android.os.Build
import android.view.View
import android.view.ViewGroup

object PlatformUtils {
    /** Bundle's typed getParcelable exists from Android 13 (API 33). */
    fun supportsTypedParcelables(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Finds a view with [id] below [rootView], not the root itself, as view bindings do. */
    fun findChildViewById(rootView: View, id: Int): View? {
        // A plain View has no children, so there is nothing below it to match.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            // findViewById also checks the child itself, so each child's subtree is searched in
            // order and the first match wins.
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
