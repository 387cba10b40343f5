package app.manifest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.concurrency.LaunchedJob
import app.reader.ManifestReader

class ManifestViewModel(
  val manifestReader: ManifestReader,
  val manifestWriter: ServiceFactory
) : ViewModel() {
  val sourceData = MutableLiveData<String?>()
  val source: MutableLiveData<String?> = sourceData

  var job: LaunchedJob? = null

  public override fun onCleared() {
    // Cancels any pending write when the view model is discarded; a null job is skipped.
    job?.cancel(null)
  }
}
