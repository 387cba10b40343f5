/*
 * Exercises the manifest reader on two paths. A package with split names is read from the apk file
 * given as its public source. The test app itself is read from its installed resources. The tests
 * also check the indentation of the two static formatters and that a missing package fails.
 */
package app.core

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pkg.PackageInfoProvider
import java.io.File

/** The manifest viewer's reader (TaggedHandler kind 17) and its formatters, on the test app's own apk. */
@RunWith(RobolectricTestRunner::class)
class ManifestReaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val reader = TaggedHandler(PackageInfoProvider(context))

    /**
     * Registers a package in Robolectric's package manager. The split name sends reading down the
     * apk path, and publicSourceDir is resolved against the working directory, so the test depends
     * on where it runs.
     */
    private fun installSplit(packageName: String) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            splitNames = arrayOf("config.en")
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                publicSourceDir = File("target/app.ap_").absolutePath
            }
        })
    }

    @Test
    fun splitPackageManifestIsReadFromItsApkAndPrettyPrinted() {
        installSplit("com.example.split")
        val xml = reader.readManifest("com.example.split")
        // The package attribute comes from the apk's own manifest, not from the name the package
        // was installed under.
        assertTrue(xml, xml.contains("package=\"com.Playmeow.official_app893\""))
        assertTrue(xml, xml.contains("com.sdex.activityrunner.IntentBuilderActivity"))

        val pretty = TaggedHandler.prettyPrintXml(xml).lines()
        val activity = pretty.first { it.contains("<activity") }
        val application = pretty.first { it.contains("<application") }
        // one level deeper than its parent, two spaces a level
        assertEquals(application.indexOf('<') + 2, activity.indexOf('<'))
    }

    @Test
    fun installedPackageManifestIsWalkedFromItsResources() {
        // The app's own package goes through the resources path, whose output has no XML
        // declaration and starts at the manifest tag.
        val xml = reader.readManifest(context.packageName)
        assertTrue(xml, xml.startsWith("<manifest"))
        assertTrue(xml, xml.contains("<activity name=\"com.sdex.activityrunner.IntentBuilderActivity\">"))
        assertTrue(xml, xml.endsWith("</manifest>"))
    }

    /**
     * For an unknown package, the PackageManager's NameNotFoundException escapes readManifest.
     */
    @Test(expected = PackageManager.NameNotFoundException::class)
    fun unknownPackageFails() {
        reader.readManifest("com.example.missing")
    }

    @Test
    fun indentXmlNestsTagsOfTheReadManifest() {
        installSplit("com.example.split")
        val lines = TaggedHandler.indentXml(reader.readManifest("com.example.split")).lines()
        // The output of indentXml starts with an XML declaration line.
        assertTrue(lines.first(), lines.first().startsWith("<?xml"))
        val manifest = lines.first { it.trim().startsWith("<manifest") }
        val uses = lines.first { it.trim().startsWith("<uses-sdk") }
        val end = lines.last()
        assertEquals("</manifest>", end)
        // indentXml indents by one space per level, unlike prettyPrintXml's two.
        assertEquals(manifest.indexOf('<') + 1, uses.indexOf('<'))
        // Input that is only whitespace gives an empty string.
        assertEquals("", TaggedHandler.indentXml("  "))
    }
}
