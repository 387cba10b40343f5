package database

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import app.core.LambdaDispatcher2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cache DAO's bodies in LambdaDispatcher2: upsert (kind 25), read by package (24), delete (26). */
@RunWith(RobolectricTestRunner::class)
class ApplicationModelDaoTest {
    private val dao = SyncConfig()
    private val db = AndroidSQLiteDriver().open(":memory:").apply {
        execSQL(
            "CREATE TABLE `ApplicationModel` (`packageName` TEXT NOT NULL, `name` TEXT, `activitiesCount` INTEGER NOT NULL, " +
                "`exportedActivitiesCount` INTEGER NOT NULL, `system` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, " +
                "`versionCode` INTEGER NOT NULL, `versionName` TEXT, `updateTime` INTEGER NOT NULL, " +
                "`installTime` INTEGER NOT NULL, `installerPackage` TEXT, PRIMARY KEY(`packageName`))"
        )
    }

    private fun app(pkg: String, name: String?, count: Int) =
        ApplicationModel(pkg, name, count, 1, false, true, 3, "1.0", 20, 10, null)

    @Suppress("UNCHECKED_CAST")
    private fun read(vararg packages: String) =
        LambdaDispatcher2(24, "SELECT * FROM ApplicationModel WHERE packageName IN (?,?)", setOf(*packages)).invoke(db)
            as List<ApplicationModel>

    @Test
    fun upsertInsertsThenUpdatesOnTheSamePackage() {
        LambdaDispatcher2(25, dao, listOf(app("a.one", "One", 2), null, app("a.two", null, 1))).invoke(db)
        LambdaDispatcher2(25, dao, listOf(app("a.one", "One v2", 5))).invoke(db)

        val rows = read("a.one", "a.two").sortedBy { it.packageName }
        assertEquals(listOf(app("a.one", "One v2", 5), app("a.two", null, 1)), rows)
    }

    @Test
    fun deleteRemovesTheGivenPackagesAndCountsThem() {
        LambdaDispatcher2(25, dao, listOf(app("a.one", "One", 2), app("a.two", "Two", 1))).invoke(db)

        val removed = LambdaDispatcher2(26, dao, arrayListOf(app("a.one", "One", 2), null, app("a.gone", null, 0))).invoke(db)

        assertEquals(1, removed)
        assertEquals(listOf("a.two"), read("a.one", "a.two").map { it.packageName })
    }
}
