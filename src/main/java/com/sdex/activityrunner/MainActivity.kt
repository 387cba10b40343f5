package com.sdex.activityrunner

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core2.TaggedWrapper
import app.dalnobex.ComponentHelper
import app.dialog.DialogClickListener
import androidx.compose.runtime.currentComposer
import app.viewmodel.AppViewModel
import app.dialog2.ThemedSurface
import app.dialog2.AppFilterViewModel
import app.flows.PreferenceKeys
import app.flows.PreferencesQuery
import app.flows.SyncFlowLambda
import app.flows.TaskLaunchLambda
import app.registry.InitializerRegistry
import app.screens.LocalMainContent
import app.sections.AppListSynchronizer
import app.sections.ApplicationSectionNameProvider
import app.settings.PreferencesScreen
import application.ApplicationModel
import com.Playmeow.official_app893.R
import com.bumptech.glide.Glide
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sdex.activityrunner.app.ActivitiesListActivity
import com.sdex.activityrunner.db.cache.CacheDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q9.SettingsFragment
import query.SqlQuery
import sql.SqlStatement
import sync.SyncManager

/**
 * The launcher: ThemedSurface around the main screen's NavHost (Main and Info, ViewModelScreen), whose
 * Main destination lists the cached apps as the filter sheet's settings query them, kept in step with
 * the installed packages on start.
 */
class MainActivity : AppCompatActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        InitializerRegistry(1).apply {
            register(AppFilterViewModel::class) { AppFilterViewModel(preferences) }
            register(AppViewModel::class) { AppViewModel(application) }
        }.build()
    }

    private val filterViewModel: AppFilterViewModel by viewModels()

    private val preferences by lazy { PreferenceKeys(this) }

    private val cacheRepository by lazy { TaggedWrapper(CacheDatabase.getDatabase(this).applicationModelDao()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(Dispatchers.IO) {
            // The quick-sync check: the cache is synced when packages changed, after a reboot, or the first time.
            val synchronizer = AppListSynchronizer(this@MainActivity, cacheRepository, ComponentHelper(this@MainActivity), preferences)
            SyncFlowLambda(SyncManager(synchronizer, cacheRepository)).invoke(this)
        }
        setContent {
            CompositionLocalProvider(LocalMainContent provides { AppList() }) {
                ThemedSurface(false, currentComposer, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun AppList() {
        val state by filterViewModel.state.collectAsState()
        val query = PreferencesQuery(state.showSystemApps, state.showSystemAppIndicator, state.showDisabledApps, state.showDisabledAppIndicator, state.sortBy, state.sortOrder)
        val apps by remember(query) { cacheRepository.prepareStatement(SqlStatement(SqlQuery(query, null).toString())).flowOn(Dispatchers.IO) }.collectAsState(emptyList<Any?>())
        var filterVisible by remember { mutableStateOf(false) }
        Row {
            TextButton(onClick = { filterVisible = true }) { Text(stringResource(R.string.main_sort_filter)) }
            TextButton(onClick = ::openSettings) { Text(stringResource(R.string.main_settings)) }
            TextButton(onClick = ::chooseTheme) { Text(stringResource(R.string.main_theme)) }
        }
        if (filterVisible) PreferencesScreen(viewModel = filterViewModel, visible = true, onConfigChanged = {}, onDismissRequest = { filterVisible = false })
        val list = apps as List<ApplicationModel>
        LazyColumn(Modifier.fillMaxSize()) {
            itemsIndexed(list) { index, app ->
                val section = ApplicationSectionNameProvider.getSectionName(app)
                if (index == 0 || section != ApplicationSectionNameProvider.getSectionName(list[index - 1])) {
                    Text(section, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(8.dp))
                }
                AppRow(app)
            }
        }
    }

    @Composable
    private fun AppRow(app: ApplicationModel) {
        val icon by produceState<Drawable?>(null, app) { value = withContext(Dispatchers.IO) { Glide.with(this@MainActivity).load(app).submit().get() } }
        Row(Modifier.fillMaxWidth().clickable { openApp(app.packageName) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(rememberDrawablePainter(icon), null, Modifier.size(40.dp))
            Column(Modifier.padding(start = 16.dp)) {
                Text(app.name ?: app.packageName)
                Text(app.packageName, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    private fun openApp(packageName: String) =
        startActivity(Intent(this, ActivitiesListActivity::class.java).putExtra(ActivitiesListActivity.ARG_PACKAGE_NAME, packageName))

    /** The text setting's dialog, saved through SettingsFragment's preferences (DialogClickListener mode 1). */
    private fun openSettings() {
        val fragment = supportFragmentManager.findFragmentByTag(SETTINGS_TAG) as SettingsFragment?
            ?: SettingsFragment().also { supportFragmentManager.beginTransaction().add(it, SETTINGS_TAG).commitNow() }
        val binding = databinding.SqlQuery.inflate(layoutInflater)
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.main_settings)
            .setView(binding.container)
            .setPositiveButton(R.string.ok, DialogClickListener(1, binding, fragment))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** The theme setting, a night mode stored as text through TaskLaunchLambda case 2; the Main destination applies it. */
    private fun chooseTheme() {
        val modes = intArrayOf(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.main_theme)
            .setItems(arrayOf(getString(R.string.theme_system), getString(R.string.theme_light), getString(R.string.theme_dark))) { _, which ->
                lifecycleScope.launch { TaskLaunchLambda(preferences, modes[which], 2).invoke(this) }
            }
            .show()
    }

    private companion object {
        const val SETTINGS_TAG = "settings"
    }
}
