/*
 * These tests drive MainActivity under Robolectric through its Compose semantics tree instead of
 * drawn pixels. Each test calls launch, which pumps the main looper until the cached list shows
 * the seeded packages, then clicks nodes by text or content description and reads back texts,
 * colors, started intents or stored preferences. setUp wipes preferences, the cache database and
 * AppCompat's static delegate set before installing two fake packages, so every test starts from
 * the same state. The helpers share one path: rootOf finds the Compose root, nodes lays it out and
 * collects merged nodes, and texts, click and clickIcon all build on nodes.
 */
package com.sdex.activityrunner

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.flows.PreferenceKeys
import com.Playmeow.official_app893.R
import com.sdex.activityrunner.app.ActivitiesListActivity
import com.sdex.activityrunner.db.cache.CacheDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The launcher: the cached app list after the sync, the way to an app, the filter sheet, settings, theme. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class MainActivityTest {
    /**
     * The Robolectric application, shared by the package manager shadow, the preference store and
     * the cache database.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Preferences are cleared inside runBlocking so the clear has finished before any activity
        // reads theme, sort order or the text value.
        runBlocking { PreferenceKeys(context).edit { clear() } }
        // An empty cache, as on a first start: its sync shows no progress bar, whose endless animation would
        // keep frames scheduled while a theme change recreates the activity.
        runBlocking(Dispatchers.IO) { CacheDatabase.getDatabase(context).clearAllTables() }
        // Activities that earlier test classes left open keep their AppCompat delegates registered, and a theme
        // change would recreate each of them inside this test's recreate.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // Beta gets install time 1 and Alpha 2, so the name order (Alpha, Beta) and the
        // install-time order the filter test expects (Beta, Alpha) differ.
        install("com.example.beta", "Beta", 1)
        install("com.example.alpha", "Alpha", 2)
    }

    /**
     * Only built here, as each test instance is constructed; the lifecycle runs later in launch
     * through setup(), after setUp has cleared the stores and installed the packages.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    // Closed and settled, with real time for the icon loads to end: a Compose dispatch left scheduled at the
    // end of one test stops the next test's frames.
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // The default night mode is process-wide, so a theme chosen in one test would otherwise
        // carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // Five rounds give 2.5 s of looper time and about 1 s of real time.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(200) }
    }

    /**
     * firstInstallTime feeds the install-time sort and nonLocalizedLabel is the name the list
     * shows; the package name is set on both objects.
     */
    private fun install(packageName: String, label: String, installTime: Long) =
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            firstInstallTime = installTime
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                enabled = true
            }
        })

    /**
     * Depth-first search for the first view that is a ViewRootForTest; null if there is none, and
     * callers then fail on !!.
     */
    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    // Robolectric draws no frames, so the lazy list is measured (its rows composed) here.
    private fun nodes(view: View): List<SemanticsNode> =
        rootOf(view)!!.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * A merged node can carry several texts, hence flatMap; the order follows
     * getAllSemanticsNodes, which appNames relies on for list order.
     */
    private fun texts(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * Matches the exact text and runs the node's OnClick action directly instead of sending a
     * touch; first throws if no node matches.
     */
    private fun click(view: View, text: String) = nodes(view).first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Same as click, but matched by content description, for icon buttons with no text.
     */
    private fun clickIcon(view: View, description: String) = nodes(view).first { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .config[SemanticsActions.OnClick].action!!.invoke()

    private fun launch(): View {
        val view = controller.setup().get().window.decorView
        // Waiting for a package name, not a label, means the rows have come from the cache rather
        // than from headers or menus.
        idleUntil { "com.example.beta" in texts(view) }
        return view
    }

    /**
     * Up to 200 rounds of 50 ms looper time and 10 ms real sleep, about 10 s of looper time; on
     * timeout it returns silently and the assertion that follows fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun textColor(view: View, text: String): Color {
        // Unmerged here, so each Text node stands alone and its own text-layout action can be
        // reached.
        val node = rootOf(view)!!.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }
        // The action appends its layout results to the list; single() requires exactly one, and
        // the color comes from that layout's input style.
        return mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single().layoutInput.style.color
    }

    /**
     * Keeps only the two seeded labels in screen order, so the result shows the list's sort.
     */
    private fun appNames(view: View) = texts(view).filter { it == "Alpha" || it == "Beta" }

    @Test
    fun showsTheInstalledAppsFromTheCacheWithSectionLetters() {
        val texts = texts(launch())
        // The running app is cached too and its row reads Activities with its package name, so
        // under A it comes before Alpha; each row gives its label, then its package name.
        assertEquals(listOf("A", "Activities", context.packageName, "Alpha", "com.example.alpha", "B", "Beta", "com.example.beta"),
            texts.subList(texts.indexOf("A"), texts.indexOf("com.example.beta") + 1))
    }

    @Test
    fun tappingAnAppOpensItsActivities() {
        val view = launch()
        click(view, "Beta")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ActivitiesListActivity::class.java.name, started.component!!.className)
        assertEquals("com.example.beta", started.getStringExtra(ActivitiesListActivity.ARG_PACKAGE_NAME))
    }

    @Test
    fun filterSheetOpensAndItsSortOrdersTheList() {
        val view = launch()
        // The message argument prints every text on screen if the default name order is wrong.
        assertEquals(texts(view).toString(), listOf("Alpha", "Beta"), appNames(view))
        clickIcon(view, "Preferences")
        // Lets the sheet's dialog be shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        click(sheet, "Install time")
        idleUntil { appNames(view) == listOf("Beta", "Alpha") }
        assertEquals(texts(view).toString(), listOf("Beta", "Alpha"), appNames(view))
        // With the install-time sort the section letters disappear.
        assertEquals(emptyList<String>(), texts(view).filter { it == "A" || it == "B" })
    }

    @Test
    fun searchIconShowsAFocusedFieldThatFiltersByName() {
        val view = launch()
        clickIcon(view, "Search")
        // The search field is the node that can take SetText; the wait ends once it has focus.
        idleUntil { nodes(view).any { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config } }
        val field = nodes(view).first { SemanticsActions.SetText in it.config }
        assertEquals(true, field.config[SemanticsProperties.Focused])
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("alp"))
        idleUntil { appNames(view) == listOf("Alpha") }
        assertEquals(listOf("Alpha"), appNames(view))
        // An empty query brings both apps back.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        idleUntil { appNames(view) == listOf("Alpha", "Beta") }
        assertEquals(listOf("Alpha", "Beta"), appNames(view))
    }

    @Test
    fun progressShowsWhileTheSyncRuns() {
        val view = launch()
        val syncing = { nodes(view).any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate } }
        // The indicator's endless animation never lets the looper go idle: one task at a time.
        val runUntil = { done: Boolean -> for (i in 0 until 500) if (syncing() == done) break else shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(false, syncing())
        // Writes the flag the screen observes directly, without running a real sync.
        controller.get().syncManager.isSyncing.value = true
        runUntil(true)
        assertEquals(true, syncing())
        controller.get().syncManager.isSyncing.value = false
        runUntil(false)
        assertEquals(false, syncing())
    }

    @Test
    fun settingsEntrySavesTheTextSetting() {
        val view = launch()
        click(view, "Settings")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.input)!!.text = "saved text"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Reads the stored text preference anew on each call, so idleUntil can poll it.
        val saved = { runBlocking { PreferenceKeys(context).read(PreferenceKeys.textValue) } }
        idleUntil { saved() == "saved text" }
        assertEquals("saved text", saved())
    }

    // The chosen theme recreates the activity; an app's name then takes the scheme's onBackground.
    private fun chooseTheme(item: Int, mode: Int): View {
        // Kept to notice the recreation by identity.
        val before = controller.get()
        click(before.window.decorView, "Theme")
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())
        // Waits for a new activity instance whose list has filled again.
        idleUntil { controller.get() !== before && "Alpha" in texts(controller.get().window.decorView) }
        assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        return controller.get().window.decorView
    }

    @Test
    fun themeChoiceIsStoredAndBecomesTheNightMode() {
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        assertEquals(darkColorScheme().onBackground, textColor(chooseTheme(2, AppCompatDelegate.MODE_NIGHT_YES), "Alpha"))
        // The choice is stored as its index in string form.
        assertEquals("2", runBlocking { PreferenceKeys(context).read(PreferenceKeys.theme) })
        assertEquals(lightColorScheme().onBackground, textColor(chooseTheme(1, AppCompatDelegate.MODE_NIGHT_NO), "Alpha"))
    }
}
