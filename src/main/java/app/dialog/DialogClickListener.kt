/*
 * Handles a dialog button press in one of two ways picked by mode, casting target and argument to
 * the types that mode expects, so a mismatched pairing throws ClassCastException.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import databinding.SqlQuery
import q9.SettingsFragment

// Mode 0 copies the exported intent URI, any other mode stores the entered text in the app preferences
class DialogClickListener(private val mode: Int, private val target: Any, private val argument: Any) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.mode) {
            0 -> {
                val clipboard = (this.target as ExportUriDialog).requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("Intent URI", this.argument as String)
                // A null clipboard service means nothing is copied; "Intent URI" is only the
                // clip's label.
                clipboard?.setPrimaryClip(clip)
            }
            else -> {
                val query = this.target as SqlQuery
                val fragment = this.argument as SettingsFragment
                val value = (query.input as TextInputEditText).text.toString()
                val appPreferences = fragment.appPreferences
                // Saving runs in a coroutine launched on the preferences' scope, so onClick
                // returns before the value is stored.
                appPreferences.scope.launch { appPreferences.saveValue(value) }
            }
        }
    }
}
