package app.manifest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.m_2
import androidx.lifecycle.viewModelScope
import app.reader.ManifestReader
import app.scheduling.IoScheduler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class ManifestViewModel(
  val manifestReader: ManifestReader,
  val manifestWriter: ServiceFactory
) : ViewModel() {
  val sourceData = MutableLiveData<String?>()
  val source: MutableLiveData<String?> = sourceData

  var job: Job? = null

  /** Reads and formats [packageName]'s manifest off the main thread (m_2 body 4); [sourceData] gets it, or null. */
  fun loadManifest(packageName: String) {
    job = viewModelScope.launch(IoScheduler) { m_2(4, packageName, this@ManifestViewModel).invoke(this) }
  }

  public override fun onCleared() {
    // Cancels any pending write when the view model is discarded; a null job is skipped.
    job?.cancel(null)
  }
}
