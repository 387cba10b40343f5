/*
 * Keeps view animators in a weak-keyed map, so an entry goes once its view is collected.
 */
package insets

import android.view.View

object ViewSupport {
    /** The animators started on views, by view. */
    val viewAnimators: MutableMap<View, Any> = java.util.WeakHashMap()
}
