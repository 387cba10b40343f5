/*
 * Displays one package's manifest source as loaded by ManifestViewModel. onCreate links the search
 * view to the source view, then observes the view model's source and the local actions LiveData
 * through ManifestActivityCallback cases 0 and 1. It then asks the view model to load the package.
 * A menu choice either launches the save-document picker or posts CLOSE into actions for the
 * case-1 observer.
 */
package com.sdex.activityrunner.manifest

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.action.ScreenAction
import app.manifest.ManifestActivityCallback
import app.manifest.ManifestUriCallback
import app.manifest.ManifestViewModel
import app.manifest.ServiceFactory
import app.reader.ManifestReader
import app.registry.InitializerRegistry
import com.Playmeow.official_app893.R
import com.Playmeow.official_app893.databinding.ActivityManifestViewerBinding
import pkg.PackageInfoProvider

/**
 * Shows the AndroidManifest source of the app named by the [EXTRA_PACKAGE_NAME] extra, or a toast and closes
 * when it can't be read. Its menu
 * saves the source to a document the user picks, or closes the screen.
 */
class ManifestViewerActivity : AppCompatActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        InitializerRegistry(1).apply {
            // Both the PackageInfoProvider and the ServiceFactory get the application context, so
            // the view model holds no reference to the activity.
            register(ManifestViewModel::class) {
                ManifestViewModel(ManifestReader(PackageInfoProvider(applicationContext)), ServiceFactory(applicationContext, 0))
            }
        }.build()
    }

    val viewModel: ManifestViewModel by viewModels()

    lateinit var binding: ActivityManifestViewerBinding

    private val actions = MutableLiveData<ScreenAction>()

    /**
     * A field initializer, because registerForActivityResult has to be called before the activity
     * is started. The chosen document Uri goes to ManifestUriCallback.
     */
    private val saveDocument =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/xml"), ManifestUriCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManifestViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fipSearchView.webView = binding.sourceView
        viewModel.source.observe(this, Observer(ManifestActivityCallback(this, 0)))
        actions.observe(this, Observer(ManifestActivityCallback(this, 1)))
        // A missing extra becomes an empty package name, which loadManifest receives as it is.
        viewModel.loadManifest(intent.getStringExtra(EXTRA_PACKAGE_NAME).orEmpty())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.manifest_viewer, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_save -> {
            // The suggested file name shown in the document picker; the MIME type comes from the
            // contract.
            saveDocument.launch("AndroidManifest.xml")
            true
        }
        R.id.action_close -> {
            // CLOSE goes through actions to the case-1 observer rather than finishing here.
            actions.value = ScreenAction.CLOSE
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    fun onCloseRequested() {
        finish()
    }

    companion object {
        const val EXTRA_PACKAGE_NAME = "package_name"
    }
}
