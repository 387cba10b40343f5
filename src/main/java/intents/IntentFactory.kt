/*
 * Turns stored launch parameters into an explicit Intent: action, target component, data and type,
 * then categories, flags and typed extras. Categories and flags are stored as indexes into the
 * name lists of IntentCategories and IntentFlags and are resolved through those classes' maps.
 */
package intents

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.intent.IntentCategories
import app.intent.IntentFlags
import y9.FilterState

/**
 * Builds the Intent that the launch parameters describe, for the activity they name.
 */
class IntentFactory(private val state: FilterState) {

    fun build(): Intent {
        val intent = Intent(state.action)
        intent.component = ComponentName(state.packageName, state.className)
        // Data and type are set together because setting either one alone clears the other; a null
        // data string gives a null Uri.
        intent.setDataAndType(state.data?.let(Uri::parse), state.mimeType)
        val categoryNames = IntentCategories.getCategoryNames()
        state.categories.forEach { intent.addCategory(IntentCategories.categoryMap[categoryNames[it]] as String) }
        val flagNames = IntentFlags.getFlagNames()
        state.flags.forEach { intent.addFlags(IntentFlags.flagMap[flagNames[it]] as Int) }
        for (extra in state.extras) {
            // An array takes its items from the comma-separated value.
            val items = if (extra.isArray) extra.value.split(",") else listOf(extra.value)
            // Example: type 1 with array value "1,2" gives intArrayOf(1, 2); any type outside 1 to
            // 5 keeps the strings, and a non-array extra takes element 0, boxed.
            val array: Any = when (extra.type) {
                1 -> items.map(String::toInt).toIntArray()
                2 -> items.map(String::toLong).toLongArray()
                3 -> items.map(String::toFloat).toFloatArray()
                4 -> items.map(String::toDouble).toDoubleArray()
                5 -> items.map(String::toBoolean).toBooleanArray()
                else -> items.toTypedArray()
            }
            val value = if (extra.isArray) array else java.lang.reflect.Array.get(array, 0)
            intent.putExtras(bundleOf(extra.key to value))
        }
        return intent
    }
}
