/*
 * Inflates the manifest viewer layout once and keeps its root and two child views as typed fields.
 */
package com.Playmeow.official_app893.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.Playmeow.official_app893.R
import com.sdex.activityrunner.util.highlightjs.HighlightJsView
import com.yupo.browserfiplib.FiPSearchView

/** The view binding of activity_manifest_viewer: the find-in-page search view above the source view that shows the manifest. */
class ActivityManifestViewerBinding(val root: LinearLayout, val fipSearchView: FiPSearchView, val sourceView: HighlightJsView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityManifestViewerBinding {
            // Inflated without a parent or attaching; a root that is not a LinearLayout makes the
            // cast throw.
            val root = inflater.inflate(R.layout.activity_manifest_viewer, null, false) as LinearLayout
            // A missing id makes !! throw.
            return ActivityManifestViewerBinding(root, root.findViewById(R.id.fip_search_view)!!, root.findViewById(R.id.source_view)!!)
        }
    }
}
