/*
 * Inflates the one-field dialog layout with no parent and exposes its root and text field.
 */
package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.Playmeow.official_app893.R
import com.google.android.material.textfield.TextInputEditText

/**
 * The view binding of dialog_text_input, the one-field text dialog.
 */
class SqlQuery(val container: LinearLayout, val input: TextInputEditText) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SqlQuery {
            // The root must be a LinearLayout or the cast throws ClassCastException.
            val root = inflater.inflate(R.layout.dialog_text_input, null, false) as LinearLayout
            // A missing input id throws NullPointerException through !!.
            return SqlQuery(root, root.findViewById(R.id.input)!!)
        }
    }
}
