/*
 * Saves the dialog's text into FilterViewModel's state under the launch parameter that resId
 * names.
 */
package app.dialog

import android.content.DialogInterface
import com.Playmeow.official_app893.R
import databinding.SqlQuery
import kotlinx.coroutines.flow.update

/**
 * OK of the text dialog: stores the entered text as the parameter that resId names. Empty text
 * clears it; an unknown id changes nothing.
 */
class TextInputOkListener(
    private val binding: SqlQuery,
    private val fragment: TextInputDialogFragment,
    private val resId: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The text is read when OK is pressed, not when the dialog is built.
        val text = binding.input.text.toString().ifEmpty { null }
        // update changes the state atomically and retries if the state changed in the meantime;
        // this listener only ever sets data.
        fragment.viewModel.value.state.update { state ->
            if (resId == R.string.launch_param_data) state.copy(data = text) else state
        }
    }
}
