/*
 * Checks the ordering of the intent name catalogues. Action names need loadActionNames before
 * actionNames is non-null, and they keep "NONE" first with the rest sorted. Category and flag
 * names are sorted, and repeated getFlagNames calls return the same list instance.
 */
package app.intent

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentCatalogueTest {
    @Test
    fun actionNamesAreSortedWithNoneFirst() {
        IntentActions.loadActionNames()
        val names = IntentActions.actionNames!!
        assertEquals("NONE", names[0])
        assertEquals(names.drop(1).sorted(), names.drop(1))
        // Plain string order puts 'T' before '_', so ACTION_SENDTO comes before
        // ACTION_SEND_MULTIPLE.
        assertTrue(names.indexOf("ACTION_SENDTO") < names.indexOf("ACTION_SEND_MULTIPLE"))
        assertTrue("ACTION_QUICK_VIEW" in names)
    }

    @Test
    fun categoryAndFlagNamesAreSorted() {
        val categories = IntentCategories.getCategoryNames()
        assertEquals(categories.sorted(), categories)
        assertTrue("CATEGORY_VR_HOME" in categories)
        val flags = IntentFlags.getFlagNames()
        assertEquals(flags.sorted(), flags)
        // After "LAUNCH", 'E' sorts before '_', which places LAUNCHED_FROM_HISTORY before
        // LAUNCH_ADJACENT.
        assertTrue(flags.indexOf("FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY") < flags.indexOf("FLAG_ACTIVITY_LAUNCH_ADJACENT"))
        assertTrue(IntentFlags.getFlagNames() === flags)
    }
}
