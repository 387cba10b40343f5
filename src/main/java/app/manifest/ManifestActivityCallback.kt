/*
 * Serves two roles picked by kind: kind 0 takes the loaded manifest source and shows it, or shows
 * an error and finishes on null, while any other kind takes a ScreenAction and closes on CLOSE.
 */
package app.manifest

import android.widget.Toast
import app.action.ScreenAction
import com.Playmeow.official_app893.R
import com.sdex.activityrunner.manifest.ManifestViewerActivity
import com.sdex.activityrunner.util.highlightjs.HighlightJsView

class ManifestActivityCallback(
  private val activity: ManifestViewerActivity,
  private val kind: Int
) : (Any?) -> Unit {

  override fun invoke(input: Any?) {
    when (kind) {
      0 -> {
        val source = input as String?
        if (source == null) {
          Toast.makeText(activity, R.string.error_failed_to_open_manifest, Toast.LENGTH_SHORT).show()
          activity.finish()
        } else {
          val viewBinding = activity.binding
          // The cast assumes the source view is a HighlightJsView and throws ClassCastException
          // otherwise.
          val highlightJsView = viewBinding.sourceView as HighlightJsView
          highlightJsView.setSource(source)
        }
      }
      else -> {
        val result = input as ScreenAction
        if (result == ScreenAction.CLOSE) {
          activity.onCloseRequested()
        }
      }
    }
  }
}
