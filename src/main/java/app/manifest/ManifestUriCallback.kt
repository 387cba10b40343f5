/*
 * Receives a Uri from an activity result and starts writing the loaded manifest source to it,
 * doing nothing when the Uri is null or no source is loaded.
 */
package app.manifest

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.common.ValueCallback
import app.concurrency.Blocking
import app.flow.NavigationSuspendLambda
import app.scheduling.IoScheduler
import com.sdex.activityrunner.manifest.ManifestViewerActivity
import androidx.activity.result.ActivityResultCallback

class ManifestUriCallback(private val activity: ManifestViewerActivity) : ActivityResultCallback<Uri?>, ValueCallback<Uri?> {

  override fun onActivityResult(uri: Uri?) {
    if (uri == null) {
      return
    }
    val vm = activity.viewModel
    // sourceData holds null until loading succeeds, so nothing is written before then or after a
    // failed load.
    val source = vm.sourceData.value ?: return
    // Writes the manifest source to the chosen uri on the IO scheduler.
    Blocking.launch(vm.viewModelScope, IoScheduler, NavigationSuspendLambda(vm, uri, source, 1), 2)
  }
}
