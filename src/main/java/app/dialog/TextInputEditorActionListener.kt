/*
 * Lets the keyboard's done key submit the text dialog.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import databinding.SqlQuery

/**
 * The keyboard's done action in the text dialog: stores the text as OK does, then closes.
 */
class TextInputEditorActionListener(
    private val binding: SqlQuery,
    private val fragment: TextInputDialogFragment,
    private val resId: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false so that the text view handles them as usual.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        // A new OK listener is called with the positive button, so both paths store the text the
        // same way.
        TextInputOkListener(binding, fragment, resId).onClick(fragment.dialog, DialogInterface.BUTTON_POSITIVE)
        // The dialog is dismissed here because no button click is closing it on this path.
        fragment.dismiss()
        return true
    }
}
