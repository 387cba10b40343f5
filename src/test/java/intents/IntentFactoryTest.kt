/*
 * Checks that IntentFactory turns a FilterState into an Intent that carries every part the state
 * describes, and that a FilterState comes back equal after a Parcel round trip. Both tests share
 * one fixture. In that fixture, categories and flags are positions in the name lists from
 * IntentCategories and IntentFlags, looked up by name.
 */
package intents

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import app.intent.IntentCategories
import app.intent.IntentFlags
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import y9.FilterExtra
import y9.FilterState

@RunWith(RobolectricTestRunner::class)
class IntentFactoryTest {
    private val state = FilterState(
        "com.example", "com.example.Main", Intent.ACTION_VIEW, "https://example.com", "text/html",
        categories = listOf(IntentCategories.getCategoryNames().indexOf("CATEGORY_BROWSABLE")),
        flags = listOf("FLAG_ACTIVITY_NEW_TASK", "FLAG_ACTIVITY_CLEAR_TOP").map(IntentFlags.getFlagNames()::indexOf),
        extras = listOf(
            FilterExtra("n", "5", 1, false),
            FilterExtra("d", "2.5", 4, true),
            FilterExtra("b", "true", 5, false),
            FilterExtra("s", "a,b", 0, true),
        ),
    )

    @Test
    fun buildsTheIntentThatTheParametersDescribe() {
        val intent = IntentFactory(state).build()
        assertEquals(ComponentName("com.example", "com.example.Main"), intent.component)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com"), intent.data)
        assertEquals("text/html", intent.type)
        assertEquals(setOf(Intent.CATEGORY_BROWSABLE), intent.categories)
        // Both flags are expected together as one bitwise-or value.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
        assertEquals(5, intent.getIntExtra("n", 0))
        // A delta of 0.0 demands an exact match of the double.
        assertArrayEquals(doubleArrayOf(2.5), intent.getDoubleArrayExtra("d"), 0.0)
        assertTrue(intent.getBooleanExtra("b", false))
        assertArrayEquals(arrayOf("a", "b"), intent.getStringArrayExtra("s"))
    }

    @Test
    fun launchParametersSurviveAParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(state, 0)
        // Rewinds to the start, since the read would otherwise begin after the written bytes.
        parcel.setDataPosition(0)
        // The comparison uses FilterState.equals, so the round trip is checked only for the fields
        // that equals compares.
        assertEquals(state, parcel.readParcelable(FilterState::class.java.classLoader, FilterState::class.java))
        parcel.recycle()
    }
}
