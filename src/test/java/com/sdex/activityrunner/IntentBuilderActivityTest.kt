/*
 * Drives IntentBuilderActivity, started for package com.example and class com.example.Main,
 * through its parameter rows and the dialogs they open. Results are read from the
 * FilterViewModel's FilterState. Rows are found by tag, and each click, list pick or OK is
 * followed by idling the main looper so dialogs and state updates land before the asserts. The
 * tests cover actions, MIME types, categories, flags, data entry, adding and editing extras with
 * their validation messages, and exporting the built intent as a URI copied to the clipboard.
 */
package com.sdex.activityrunner

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.intent.IntentActions
import app.intent.IntentCategories
import app.intent.IntentFlags
import app.intent.MimeTypeRegistry
import com.Playmeow.official_app893.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import intents.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import y9.FilterExtra
import y9.FilterState
import y9.FilterViewModel

@RunWith(RobolectricTestRunner::class)
class IntentBuilderActivityTest {
    /**
     * JUnit creates a fresh test instance per method, so each test gets its own activity and view
     * model.
     */
    private val activity = Robolectric.buildActivity(
        IntentBuilderActivity::class.java,
        Intent().putExtra("package_name", "com.example").putExtra("class_name", "com.example.Main"),
    ).setup().get()

    /**
     * Looked up through the activity's ViewModelProvider on each read, so it returns the
     * activity's own instance and its current state.
     */
    private val state: FilterState
        get() = ViewModelProvider(activity)[FilterViewModel::class.java].state.value

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Parameter rows are tagged with their string resource id, while extra rows are tagged with
     * their FilterExtra.
     */
    private fun row(tag: Any): TextView = activity.findViewById<View>(android.R.id.content)!!.findViewWithTag(tag)

    private fun open(tag: Any): AlertDialog {
        row(tag).performClick()
        idle()
        // ShadowDialog's latest dialog is the one this click just opened.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.pick(position: Int) {
        // Clicks the list item at that position without passing a view.
        listView.performItemClick(null, position, position.toLong())
        idle()
    }

    private fun AlertDialog.ok() {
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun choosingAnActionThenNone() {
        IntentActions.loadActionNames()
        val dialog = open(R.string.launch_param_action)
        // Dialog positions follow actionNames, so the index of ACTION_VIEW is the item to pick. A
        // single pick closes the dialog at once.
        dialog.pick(IntentActions.actionNames!!.indexOf("ACTION_VIEW"))
        assertEquals(Intent.ACTION_VIEW, state.action)
        assertFalse(dialog.isShowing)
        assertEquals("Action: " + Intent.ACTION_VIEW, row(R.string.launch_param_action).text)
        // Position 0 is "NONE", which clears the action to null.
        open(R.string.launch_param_action).pick(0)
        assertNull(state.action)
    }

    @Test
    fun choosingAMimeType() {
        // The dialog lists mimeTypes() in the same order, so its index is the list position.
        open(R.string.launch_param_mime_type).pick(MimeTypeRegistry.mimeTypes().indexOf("text/plain"))
        assertEquals("text/plain", state.mimeType)
    }

    @Test
    fun tickingTwoCategoriesAndAFlagThenUntickingOne() {
        val categories = open(R.string.launch_param_categories)
        // The category and flag dialogs are multi-choice: each pick toggles an item, and only OK
        // applies the choices.
        categories.pick(0)
        categories.pick(1)
        categories.ok()
        val flag = IntentFlags.getFlagNames().indexOf("FLAG_ACTIVITY_NEW_TASK")
        open(R.string.launch_param_flags).apply { pick(flag) }.ok()
        // The state keeps indices into the name lists, not the names themselves.
        assertEquals(listOf(0, 1), state.categories)
        assertEquals(listOf(flag), state.flags)
        // Picking 0 again unticks it, leaving only index 1, and the row then shows the name of
        // category 1.
        open(R.string.launch_param_categories).apply { pick(0) }.ok()
        assertEquals(listOf(1), state.categories)
        assertEquals("Categories: " + IntentCategories.getCategoryNames()[1], row(R.string.launch_param_categories).text)
    }

    @Test
    fun enteringTheDataWithOkAndWithTheDoneAction() {
        val dialog = open(R.string.launch_param_data)
        dialog.findViewById<TextInputEditText>(R.id.input)!!.setText("https://example.com")
        dialog.ok()
        assertEquals("https://example.com", state.data)
        val again = open(R.string.launch_param_data)
        val input = again.findViewById<TextInputEditText>(R.id.input)!!
        // The dialog reopens with the stored data already filled in.
        assertEquals("https://example.com", input.text.toString())
        input.setText("geo:0,0")
        // The Done editor action saves and closes the dialog the same way OK does.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals("geo:0,0", state.data)
        assertFalse(again.isShowing)
    }

    /**
     * Fills key and value, checks the type's radio button, then presses OK. OK either saves or
     * leaves the dialog up with an error.
     */
    private fun AlertDialog.enter(key: String, value: String, type: Int) {
        findViewById<TextInputEditText>(R.id.keyView)!!.setText(key)
        findViewById<TextInputEditText>(R.id.valueView)!!.setText(value)
        findViewById<RadioButton>(type)!!.isChecked = true
        ok()
    }

    @Test
    fun addingTwoExtrasAndEditingTheFirst() {
        open(R.string.intent_builder_add_extra).enter("count", "3", R.id.rb_int)
        open(R.string.intent_builder_add_extra).enter("name", "x", R.id.rb_string)
        // The first extra's row is tagged with that FilterExtra, so clicking it opens the edit
        // dialog for it.
        val edit = open(state.extras[0])
        assertEquals("count", edit.findViewById<TextInputEditText>(R.id.keyView)!!.text.toString())
        assertTrue(edit.findViewById<RadioButton>(R.id.rb_int)!!.isChecked)
        edit.enter("count", "4", R.id.rb_long)
        // Editing replaces the first extra in place and keeps the order. The type codes follow the
        // buttons used: 2 for rb_long and 0 for rb_string.
        assertEquals(listOf(FilterExtra("count", "4", 2, false), FilterExtra("name", "x", 0, false)), state.extras)
        assertFalse(edit.isShowing)
    }

    @Test
    fun editingAnArrayExtraKeepsItAnArray() {
        val add = open(R.string.intent_builder_add_extra)
        // The array box is ticked before enter, because enter sets only key, value and type.
        add.findViewById<CheckBox>(R.id.array)!!.isChecked = true
        add.enter("names", "a,b", R.id.rb_string)
        val edit = open(state.extras[0])
        assertTrue(edit.findViewById<CheckBox>(R.id.array)!!.isChecked)
        edit.ok()
        // Pressing OK unchanged keeps the array flag true and the value "a,b" as typed.
        assertEquals(listOf(FilterExtra("names", "a,b", 0, true)), state.extras)
    }

    @Test
    fun rejectedExtrasKeepTheDialogOpenWithTheirMessage() {
        val dialog = open(R.string.intent_builder_add_extra)
        val keyLayout = dialog.findViewById<TextInputLayout>(R.id.keyLayout)!!
        val valueLayout = dialog.findViewById<TextInputLayout>(R.id.valueLayout)!!
        // An empty key is reported first, before the value is checked.
        dialog.enter("", "1", R.id.rb_string)
        assertEquals("Key is empty", keyLayout.error)
        dialog.enter("k", "", R.id.rb_string)
        // Each attempt clears the earlier error, so only the current problem shows.
        assertNull(keyLayout.error)
        assertEquals("Value is empty", valueLayout.error)
        // "12.5" is not an Int, which gives the type mismatch message.
        dialog.enter("k", "12.5", R.id.rb_int)
        assertEquals("Value does not match the type", valueLayout.error)
        assertTrue(dialog.isShowing)
        // None of the three rejected attempts reached the state.
        assertEquals(emptyList<FilterExtra>(), state.extras)
    }

    @Test
    fun exportShowsTheBuiltUriAndCopiesIt() {
        // ACTION_SEND and one Int extra give the export something to encode.
        open(R.string.launch_param_action).pick(IntentActions.actionNames!!.indexOf("ACTION_SEND"))
        open(R.string.intent_builder_add_extra).enter("n", "5", R.id.rb_int)
        val dialog = open(R.string.history_item_dialog_export_uri)
        // The expected text is the state built into an Intent by IntentFactory and written out in
        // the intent: URI scheme.
        val uri = IntentFactory(state).build().toUri(Intent.URI_INTENT_SCHEME)
        assertEquals(uri, dialog.findViewById<TextView>(R.id.value)!!.text.toString())
        // OK copies the shown URI to the clipboard.
        dialog.ok()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(uri, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
