/*
 * Lists the activities of one package and opens the intent builder for the row tapped. onCreate
 * wires the RecyclerView and its click handler first. It then loads the app model, the activity
 * list and the non-exported setting on IO and hands the resulting ItemRecord to LambdaDispatcher2
 * back on the main thread. The menu passes the same package name on to the manifest viewer.
 */
package com.sdex.activityrunner.app

import activitylist.ActivitiesListAdapter
import activitylist.ItemRecord
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.LambdaDispatcher2
import app.dalnobex.ComponentHelper
import app.flows.PreferenceKeys
import app.flows.PreferencesState
import com.Playmeow.official_app893.R
import com.sdex.activityrunner.IntentBuilderActivity
import com.sdex.activityrunner.manifest.ManifestViewerActivity
import com.sdex.activityrunner.shortcut.CreateShortcutActivity
import database.ApplicationModel
import databinding.ActivitiesListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An app's activities (package in the `package_name` extra), loaded through ComponentHelper; a row
 * opens the intent builder, the menu the manifest viewer and the shortcut creator.
 */
class ActivitiesListActivity : AppCompatActivity() {
    lateinit var binding: ActivitiesListBinding
    val adapter = ActivitiesListAdapter()
    /**
     * orEmpty turns a missing extra into an empty name rather than null. The same value feeds both
     * the loading and the manifest viewer.
     */
    val appPackageName: String by lazy { intent.getStringExtra(ARG_PACKAGE_NAME).orEmpty() }
    var applicationModel: ApplicationModel? = null
    var searchQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitiesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Passes the tapped row's package and class in the two extras IntentBuilderActivity
        // requires.
        adapter.onItemClick = {
            startActivity(Intent(this, IntentBuilderActivity::class.java)
                .putExtra(IntentBuilderActivity.EXTRA_PACKAGE_NAME, it.packageName)
                .putExtra(IntentBuilderActivity.EXTRA_CLASS_NAME, it.className))
        }
        lifecycleScope.launch {
            // withContext keeps the PackageManager and preference reads off the main thread. The
            // coroutine then resumes on lifecycleScope's main dispatcher.
            val record = withContext(Dispatchers.IO) {
                val helper = ComponentHelper(this@ActivitiesListActivity)
                val app = helper.getApplicationModel(appPackageName)
                // The filter sheet's "Non-exported activities" switch: off lists only the exported activities.
                val settings = PreferenceKeys(this@ActivitiesListActivity).mapped<PreferencesState>(0).first()
                // With no app model, the list is empty and loadActivities is never called.
                // Otherwise, 5 activities of which 2 are exported give 2 rows with the setting off
                // and 5 with it on.
                ItemRecord(app, if (app == null) emptyList() else helper.loadActivities(appPackageName)
                    .filter { settings.showNonExportedActivities || it.exported })
            }
            // Runs only after the IO block returns. If the activity is destroyed first,
            // lifecycleScope cancels the coroutine and this line is never reached.
            LambdaDispatcher2(23, this@ActivitiesListActivity, adapter).invoke(record)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activities_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_manifest -> {
            startActivity(Intent(this, ManifestViewerActivity::class.java).putExtra(ManifestViewerActivity.EXTRA_PACKAGE_NAME, appPackageName))
            true
        }
        R.id.action_shortcut -> {
            // The shortcut creator is started with no package or activity extra.
            startActivity(Intent(this, CreateShortcutActivity::class.java))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        const val ARG_PACKAGE_NAME = "package_name"
    }
}
