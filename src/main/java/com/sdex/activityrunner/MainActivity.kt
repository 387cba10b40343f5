/*
 * Runs the main app list. onCreate starts a background cache sync through SyncManager, then
 * installs the composition, providing AppList as LocalMainContent so that ThemedSurface's tree can
 * place it. AppList merges the stored query settings with the search text into a flow of cached
 * apps. It draws the toolbar, an optional search field, sync progress, the filter sheet and a
 * sectioned LazyColumn. The preferences, cache wrapper and SyncManager are lazies created once per
 * activity and shared by the sync, the list queries and the dialogs.
 */
package com.sdex.activityrunner

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.border.SettingsLambda
import app.border.SortFilterContent
import app.core2.TaggedWrapper
import app.dalnobex.ComponentHelper
import app.dialog.DialogClickListener
import app.viewmodel.AppViewModel
import app.dialog2.ThemedSurface
import app.dialog2.AppFilterViewModel
import app.flows.PreferenceKeys
import app.flows.PreferencesQuery
import app.flows.QueryCollectLambda
import app.flows.SyncFlowLambda
import app.flows.TaskLaunchLambda
import app.registry.InitializerRegistry
import app.screens.LocalMainContent
import app.sections.AppListSynchronizer
import app.sections.ApplicationSectionNameProvider
import app.sections.EmptySectionNameProvider
import app.settings.PreferencesScreen
import application.ApplicationModel
import com.Playmeow.official_app893.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sdex.activityrunner.app.ActivitiesListActivity
import com.sdex.activityrunner.db.cache.CacheDatabase
import database.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import p9.QueryResult
import q9.SettingsFragment
import sync.SyncManager

/**
 * The launcher: ThemedSurface around the main screen's NavHost (Main and Info, ViewModelScreen), whose
 * Main destination lists the cached apps as the filter sheet's settings query them, kept in step with
 * the installed packages on start.
 */
class MainActivity : AppCompatActivity() {

    /**
     * AppFilterViewModel shares the activity's preferences lazy, and AppViewModel gets the
     * Application. Being lazy, the factory is first built when filterViewModel is resolved, after
     * the activity has been attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        InitializerRegistry(1).apply {
            register(AppFilterViewModel::class) { AppFilterViewModel(preferences) }
            register(AppViewModel::class) { AppViewModel(application) }
        }.build()
    }

    private val filterViewModel: AppFilterViewModel by viewModels()

    /**
     * One PreferenceKeys for the whole activity, read by the filter view model, the synchronizer
     * and the list queries alike.
     */
    private val preferences by lazy { PreferenceKeys(this) }

    /**
     * The DAO of the CacheDatabase singleton, wrapped once. The sync writes through this wrapper
     * and the list queries read through it.
     */
    private val cacheRepository by lazy { TaggedWrapper(CacheDatabase.getDatabase(this).applicationModelDao()) }

    /**
     * Built on first use by the onCreate sync. The synchronizer gets the same cache wrapper and
     * preferences as the list, so its writes land where AppList reads. isSyncing also drives the
     * progress bar.
     */
    internal val syncManager by lazy { SyncManager(AppListSynchronizer(this, cacheRepository, ComponentHelper(this), preferences), cacheRepository) }

    /** The name searched in the list (the top bar's search field); empty lists every app. */
    private val searchName = MutableStateFlow("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The quick-sync check: the cache is synced when packages changed, after a reboot, or the first time.
        lifecycleScope.launch(Dispatchers.IO) { SyncFlowLambda(syncManager).invoke(this) }
        // AppList reaches the screen only through LocalMainContent, which is read inside
        // ThemedSurface's tree.
        setContent {
            CompositionLocalProvider(LocalMainContent provides { AppList() }) {
                ThemedSurface(false, currentComposer, 0)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @Composable
    private fun AppList() {
        // The settings' query (PreferencesMapper kind 1) read from the cache, or with the searched name (a p9.QueryResult).
        val apps by remember {
            // remember keeps one flow across recompositions; otherwise collectAsState would
            // restart the query each time. combine emits a pair whenever the settings or the name
            // change. transformLatest cancels the query still running for the previous pair, so
            // fast typing only completes the last search. flowOn moves the database work to IO,
            // and the list stays empty until the first emission.
            preferences.mapped<PreferencesQuery>(1).combine(searchName, ::Pair).transformLatest { (query, name) ->
                if (name.isEmpty()) QueryCollectLambda(0, cacheRepository)(this, query)
                else QueryCollectLambda(1, DatabaseHolder(cacheRepository))(this, name to query)
            }.flowOn(Dispatchers.IO)
        }.collectAsState(emptyList<Any?>())
        // Its sortBy decides further down whether the list gets section headers.
        val state by filterViewModel.state.collectAsState()
        // Plain remember rather than rememberSaveable, so the sheet and the search bar close again
        // after a configuration change.
        var filterVisible by remember { mutableStateOf(false) }
        var searchVisible by remember { mutableStateOf(false) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { filterVisible = true }) { Box { SettingsLambda(2)(this, currentComposer, 0) } }
            // Toggling also clears the name, so hiding the field returns to the full list and
            // reopening it starts empty.
            IconButton(onClick = { searchVisible = !searchVisible; searchName.value = "" }) { Box { SettingsLambda(3)(this, currentComposer, 0) } }
            TextButton(onClick = ::openSettings) { Text(stringResource(R.string.main_settings)) }
            TextButton(onClick = ::chooseTheme) { Text(stringResource(R.string.main_theme)) }
        }
        AnimatedVisibility(searchVisible) {
            Row {
                SettingsLambda(0)(this@AnimatedVisibility, currentComposer, 0)
                // SettingsLambda's focus modifier gives the field the focus when it appears.
                TextField(searchName.collectAsState().value, { searchName.value = it }, SettingsLambda(5)(Modifier.fillMaxWidth(), currentComposer, 0) as Modifier, singleLine = true)
            }
        }
        // Shown only while the SyncManager reports a sync running, such as the one started in
        // onCreate.
        if (syncManager.isSyncing.collectAsState().value) LinearProgressIndicator(Modifier.fillMaxWidth())
        // The sheet is composed only while filterVisible is set; dismissing it clears the flag and
        // removes the sheet.
        if (filterVisible) PreferencesScreen(viewModel = filterViewModel, visible = true, onConfigChanged = {}, onDismissRequest = { filterVisible = false })
        // An emission is either a QueryResult, which comes from the searched-name query, or a
        // plain list from the settings' query. Both end up as a list of ApplicationModel.
        val list = ((apps as? QueryResult)?.items ?: apps) as List<ApplicationModel>
        // Section names come from ApplicationSectionNameProvider only when sorting by name; any
        // other sortBy uses EmptySectionNameProvider.
        val sections = if (state.sortBy == "name") ApplicationSectionNameProvider else EmptySectionNameProvider
        LazyColumn(Modifier.fillMaxSize()) {
            itemsIndexed(list) { index, app ->
                val section = sections.getSectionName(app)
                // A header goes above the first row of each run of equal section names. For Alpha,
                // Apex, Beta grouped by letter, headers appear before Alpha (index 0) and before
                // Beta (its section differs from Apex's). An empty section name never gets a
                // header.
                if (section.isNotEmpty() && (index == 0 || section != sections.getSectionName(list[index - 1]))) {
                    Text(section, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(8.dp))
                }
                // The click callback receives the entry as Any? and casts it back to
                // ApplicationModel to open that package.
                SortFilterContent(app, app.name ?: app.packageName, Modifier.fillMaxWidth(), { entry: Any? -> openApp((entry as ApplicationModel).packageName) }, 0)(currentComposer, 0)
            }
        }
    }

    /**
     * ActivitiesListActivity reads the package from the ARG_PACKAGE_NAME extra.
     */
    private fun openApp(packageName: String) =
        startActivity(Intent(this, ActivitiesListActivity::class.java).putExtra(ActivitiesListActivity.ARG_PACKAGE_NAME, packageName))

    /** The text setting's dialog, saved through SettingsFragment's preferences (DialogClickListener mode 1). */
    private fun openSettings() {
        // Reusing the fragment found by tag keeps a single SettingsFragment across calls.
        // commitNow attaches a new one synchronously, so it is already in place when the positive
        // button can fire.
        val fragment = supportFragmentManager.findFragmentByTag(SETTINGS_TAG) as SettingsFragment?
            ?: SettingsFragment().also { supportFragmentManager.beginTransaction().add(it, SETTINGS_TAG).commitNow() }
        // The same binding is both the dialog's view and DialogClickListener's input, so the
        // button reads what was typed here.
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
        // The order matches the three item labels below: which 0 is follow-system, 1 is light and
        // 2 is dark.
        val modes = intArrayOf(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES)
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.main_theme)
            .setItems(arrayOf(getString(R.string.theme_system), getString(R.string.theme_light), getString(R.string.theme_dark))) { _, which ->
                lifecycleScope.launch { TaskLaunchLambda(preferences, modes[which], 2).invoke(this) }
            }
            .show()
    }

    /**
     * The tag under which openSettings finds a SettingsFragment it added earlier.
     */
    private companion object {
        const val SETTINGS_TAG = "settings"
    }
}
