/*
 * Checks the app-list query against a Room cache held in memory. Four rows are inserted, then
 * QueryCollectLambda runs inside a flow builder: kind 0 with the repository and a query, and kind
 * 1 with a DatabaseHolder and a search pair. The first value each emits is compared with the
 * expected names.
 */
package app.flows

import android.content.Context
import androidx.room.Room
import app.core2.TaggedWrapper
import com.sdex.activityrunner.db.cache.CacheDatabase
import database.ApplicationModel
import database.DatabaseHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app list's query, made from the settings, collected from the cache (kind 0), or with a name searched. */
@RunWith(RobolectricTestRunner::class)
class QueryCollectLambdaTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build()
    private val repository = TaggedWrapper(database.applicationModelDao())
    /**
     * The arguments are used as they stand. With them the expected rows leave out the one system
     * app and put "alpha" before "Beta", so the name order ignores case.
     */
    private val query = PreferencesQuery(false, false, true, false, "name", "ASC")

    @After
    fun tearDown() = database.close()

    private fun app(packageName: String, name: String, system: Boolean) =
        ApplicationModel(packageName, name, 1, 1, system, true, 1L, "1", 0L, 0L, null)

    /**
     * Runs the lambda with the flow's collector as receiver and returns only its first emission.
     * first() cancels the flow after that value and throws if nothing is emitted.
     */
    private fun first(kind: Int, source: Any, value: Any): Any? = runBlocking {
        flow { QueryCollectLambda(kind, source).invoke(this, value) }.first()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun settingsQueryAndNameSearchReadTheCache() {
        runBlocking {
            database.applicationModelDao().insert(
                listOf(app("b.pkg", "Beta", false), app("s.pkg", "System", false), app("a.pkg", "alpha", false), app("x.pkg", "Sys", true))
            )
        }
        val rows = first(0, repository, query) as List<ApplicationModel>
        assertEquals(listOf("alpha", "Beta", "System"), rows.map { it.name })

        // Kind 1 takes a (search text, query) pair. "sys" finds "System", while the system app
        // "Sys" is still left out by the query, and the result carries that same query back.
        val found = first(1, DatabaseHolder(repository), "sys" to query) as p9.QueryResult
        assertEquals(query, found.query)
        assertEquals(listOf("System"), (found.items as List<ApplicationModel>).map { it.name })
    }
}
