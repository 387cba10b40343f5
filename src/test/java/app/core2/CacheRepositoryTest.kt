/*
 * Checks that a query flow built by TaggedWrapper over the Room DAO emits the current rows and
 * then emits again after an insert. Collection runs on an IO thread. A deferred holds back the
 * second insert until the first list has arrived, so the change cannot fold into the first read.
 */
package app.core2

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import com.sdex.activityrunner.db.cache.CacheDatabase
import database.ApplicationModel
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app list read from the cache, read again when the cache changes. */
@RunWith(RobolectricTestRunner::class)
class CacheRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own in-memory database.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, CacheDatabase::class.java).build()
    private val dao = database.applicationModelDao()

    @After
    fun tearDown() = database.close()

    private fun app(packageName: String, label: String) =
        ApplicationModel(packageName, label, 1, 1, false, true, 1L, "1", 0L, 0L, null)

    @Suppress("UNCHECKED_CAST")
    @Test
    fun queryFlowGivesTheSortedRowsAndAgainAfterAChange() = runBlocking {
        dao.insert(listOf(app("b.pkg", "Beta")))
        val flow = TaggedWrapper(dao).prepareStatement(SimpleSQLiteQuery("SELECT * FROM ApplicationModel ORDER BY name"))

        val first = CompletableDeferred<Unit>()
        // take(2) stops after the initial list and one re-read, which lets toList complete.
        val lists = async(Dispatchers.IO) { flow.onEach { first.complete(Unit) }.take(2).toList() }
        // The second list comes once the table changes.
        withTimeout(20_000) { first.await() }
        dao.insert(listOf(app("a.pkg", "Alpha")))

        // The query sorts by name, so Alpha comes before Beta even though it was inserted later.
        val names = withTimeout(20_000) { lists.await() }.map { list -> (list as List<ApplicationModel>).map { it.name } }
        assertEquals(listOf(listOf("Beta"), listOf("Alpha", "Beta")), names)
    }
}
