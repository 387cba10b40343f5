package com.Playmeow.official_app893.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.Playmeow.official_app893.R
import com.sdex.activityrunner.util.highlightjs.HighlightJsView

/** The view binding of activity_manifest_viewer: the source view that shows the manifest. */
class ActivityManifestViewerBinding(val root: FrameLayout, val sourceView: HighlightJsView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityManifestViewerBinding {
            val root = inflater.inflate(R.layout.activity_manifest_viewer, null, false) as FrameLayout
            return ActivityManifestViewerBinding(root, root.findViewById(R.id.source_view)!!)
        }
    }
}
