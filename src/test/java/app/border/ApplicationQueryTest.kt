/*
 * Checks ApplicationQuery against a fresh in-memory SQLite table and against Compose semantics.
 * openCache gives every test a new connection holding two rows, and closeCache closes it
 * afterwards, so tests never share data. The tests use the second constructor argument 3 to read
 * one row by package name, 0 to write icon semantics, and 1 to compare a string with the query's
 * own.
 */
package app.border

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import model.ApplicationModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android framework that the Android SQLite driver needs.
 */
@RunWith(RobolectricTestRunner::class)
class ApplicationQueryTest {
    private lateinit var connection: SQLiteConnection

    @Before
    fun openCache() {
        // ":memory:" opens a private database that disappears when the connection closes.
        connection = AndroidSQLiteDriver().open(":memory:")
        // Every column except name and installerPackage is NOT NULL, so only those two can
        // exercise null reads, as the "android" row does.
        connection.execSQL(
            "CREATE TABLE ApplicationModel (packageName TEXT NOT NULL PRIMARY KEY, name TEXT, " +
                "activitiesCount INTEGER NOT NULL, exportedActivitiesCount INTEGER NOT NULL, " +
                "system INTEGER NOT NULL, enabled INTEGER NOT NULL, versionCode INTEGER NOT NULL, " +
                "versionName TEXT NOT NULL, updateTime INTEGER NOT NULL, installTime INTEGER NOT NULL, " +
                "installerPackage TEXT)"
        )
        // Columns in another order than the model's: the query reads them by name.
        connection.execSQL(
            "INSERT INTO ApplicationModel (installerPackage, packageName, name, activitiesCount, " +
                "exportedActivitiesCount, system, enabled, versionCode, versionName, updateTime, installTime) " +
                "VALUES ('com.android.vending', 'com.example.mail', 'Mail', 7, 3, 0, 1, 42, '4.2', 2000, 1000), " +
                "(NULL, 'android', NULL, 1, 0, 1, 0, 35, '15', 5, 5)"
        )
    }

    @After
    fun closeCache() = connection.close()

    @Test
    fun readsTheCachedAppOfOnePackage() {
        assertEquals(
            ApplicationModel("com.example.mail", "Mail", 7, 3, false, true, 42L, "4.2", 2000L, 1000L, "com.android.vending"),
            ApplicationQuery("com.example.mail", 3).invoke(connection)
        )
        // Null columns stay null, and integer flags read as booleans.
        assertEquals(
            ApplicationModel("android", null, 1, 0, true, false, 35L, "15", 5L, 5L, null),
            ApplicationQuery("android", 3).invoke(connection)
        )
    }

    @Test
    fun givesNullForAPackageNotInTheCache() {
        // A package that is absent yields null rather than an exception.
        assertNull(ApplicationQuery("com.example.gone", 3).invoke(connection))
        // The package name is bound as a value, never spliced into the SQL.
        assertNull(ApplicationQuery("x' OR '1'='1", 3).invoke(connection))
    }

    @Test
    fun describesAnIconAndMatchesItsString() {
        val semantics = SemanticsConfiguration()
        // Invoked on a SemanticsConfiguration with argument 0, the query sets the content
        // description to its string and the role to Image.
        ApplicationQuery("Search", 0).invoke(semantics)
        assertEquals(listOf("Search"), semantics[SemanticsProperties.ContentDescription])
        assertEquals(Role.Image, semantics[SemanticsProperties.Role])
        // With argument 1 the result tells whether the invoked value equals the query's string:
        // "name" matches, and "installTime" does not.
        assertEquals(true, ApplicationQuery("name", 1).invoke("name"))
        assertEquals(false, ApplicationQuery("name", 1).invoke("installTime"))
    }
}
