/*
 * Runs SqlQuery against an in-memory Room cache database. It checks that the settings choose which
 * apps appear and in what order, and that a name search is passed as an argument. Each test
 * inserts ApplicationModel rows, builds a SqlQuery from a PreferencesQuery and an optional search
 * text, and reads back names. It reads them through the TaggedWrapper over the DAO, which is given
 * the query's text and args as a SimpleSQLiteQuery. JUnit makes a new instance per test, so each
 * test gets its own empty database, which is closed afterwards.
 */
package query

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import app.core2.TaggedWrapper
import app.flows.PreferencesQuery
import com.sdex.activityrunner.db.cache.CacheDatabase
import database.ApplicationModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings' filters and sort, and the name search, on the cache. */
@RunWith(RobolectricTestRunner::class)
class SqlQueryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build()
    private val repository = TaggedWrapper(database.applicationModelDao())

    @After
    fun tearDown() = database.close()

    /**
     * The package name is built from updateTime, so each row in a test gets a distinct package as
     * long as the update times differ.
     */
    private fun app(name: String, system: Boolean, enabled: Boolean, updateTime: Long) =
        ApplicationModel("pkg.$updateTime", name, 1, 1, system, enabled, 1L, "1", updateTime, 0L, null)

    @Suppress("UNCHECKED_CAST")
    private fun names(query: SqlQuery): List<String?> = runBlocking {
        // first() takes only the first emission of the flow, which is the result at that moment.
        val flow = repository.prepareStatement(SimpleSQLiteQuery(query.toString(), query.args))
        (flow.first() as List<ApplicationModel>).map { it.name }
    }

    private fun settings(system: Boolean, disabled: Boolean, sortBy: String, sortOrder: String) =
        PreferencesQuery(system, false, disabled, false, sortBy, sortOrder)

    @Test
    fun filtersAndSortComeFromTheSettings() {
        runBlocking {
            database.applicationModelDao().insert(
                listOf(
                    app("beta", false, true, 1), app("System", true, true, 2),
                    app("Off", false, false, 3), app("alpha", false, true, 4),
                )
            )
        }
        // With system and disabled apps left out, only the enabled non-system rows remain: beta
        // and alpha, sorted by name.
        assertEquals(listOf("alpha", "beta"), names(SqlQuery(settings(false, false, "name", "ASC"), null)))
        // With all rows included and sorted by updateTime descending, the order is alpha (4), Off
        // (3), System (2), beta (1).
        assertEquals(listOf("alpha", "Off", "System", "beta"), names(SqlQuery(settings(true, true, "updateTime", "DESC"), null)))
        // An unknown column or direction falls back to the name, ascending.
        assertEquals(listOf("alpha", "beta", "Off", "System"), names(SqlQuery(settings(true, true, "x; DROP", "up"), null)))
    }

    @Test
    fun nameSearchIsBoundAsAValue() {
        runBlocking { database.applicationModelDao().insert(listOf(app("Bob's app", false, true, 1), app("Other", false, true, 2))) }
        // The apostrophe in "b's" reaches the database as a bound argument, and only "Bob's app"
        // contains that text.
        assertEquals(listOf("Bob's app"), names(SqlQuery(settings(true, true, "name", "ASC"), "b's")))
    }
}
