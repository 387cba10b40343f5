/*
 * Validates the extra dialog's key, value and type inputs on click and shows a field error for the
 * first problem found. On success it writes a FilterExtra into the activity-scoped FilterViewModel
 * state and dismisses the dialog. Position chooses between appending and replacing, and the dialog
 * stays open while any error is shown.
 */
package app.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.Playmeow.official_app893.R
import dc.ExtraValidation
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.update
import s9.ExtraDialogViews
import y9.ExtraKeyEmpty
import y9.ExtraTypeIncorrect
import y9.ExtraValid
import y9.ExtraValueEmpty
import y9.FilterExtra

class AddExtraClickListener(
    private val position: Int,
    private val fragment: AddExtraDialog,
    private val dialog: AlertDialog,
    private val viewBinding: ExtraDialogViews,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val keyView = viewBinding.keyView
        val keyLayout = viewBinding.keyLayout
        val valueLayout = viewBinding.valueLayout
        val key = keyView.text.toString()
        val valueView = viewBinding.valueView
        val value = valueView.text.toString()
        val checkbox = viewBinding.array
        // Type codes run 0 to 5 with the same mapping the dialog uses to check the radio buttons;
        // -1 means no button is checked.
        val type = when {
            viewBinding.rbString.isChecked -> 0
            viewBinding.rbInt.isChecked -> 1
            viewBinding.rbLong.isChecked -> 2
            viewBinding.rbFloat.isChecked -> 3
            viewBinding.rbDouble.isChecked -> 4
            viewBinding.rbBoolean.isChecked -> 5
            else -> -1
        }
        // Clearing both errors first drops messages left from an earlier click.
        keyLayout.error = null
        valueLayout.error = null
        val filterViewModel = fragment.viewModel.value
        // Both fields must be filled in, and numeric types must parse
        val validation: ExtraValidation = when {
            key.isEmpty() -> ExtraKeyEmpty
            value.isEmpty() -> ExtraValueEmpty
            else -> try {
                // String (0), Boolean (5) and -1 skip parsing, so any non-empty value passes; for
                // Int, "12.5" makes toInt throw and yields ExtraTypeIncorrect.
                when (type) {
                    1 -> value.toInt()
                    2 -> value.toLong()
                    3 -> value.toFloat()
                    4 -> value.toDouble()
                }
                ExtraValid
            } catch (e: NumberFormatException) {
                ExtraTypeIncorrect
            }
        }
        when (validation) {
            ExtraKeyEmpty -> {
                keyLayout.error = fragment.getString(R.string.dialog_add_extra_key_empty)
                keyView.requestFocus()
            }
            ExtraValueEmpty -> {
                valueLayout.error = fragment.getString(R.string.dialog_add_extra_value_empty)
                valueView.requestFocus()
            }
            ExtraTypeIncorrect -> {
                valueLayout.error = fragment.getString(R.string.dialog_add_extra_type_incorrect)
            }
            ExtraValid -> {
                val extra = FilterExtra(key, value, type, checkbox.isChecked)
                // A position of -1 appends a new extra, otherwise the existing one is replaced
                filterViewModel.state.update { current ->
                    val extras = current.extras.toMutableList()
                    // The list is rebuilt from current inside update, which may rerun the lambda;
                    // a position other than -1 must index an existing extra or the assignment
                    // throws.
                    if (position == -1) {
                        extras.add(extra)
                    } else {
                        extras[position] = extra
                    }
                    current.copy(extras = extras)
                }
                // Dismissal happens only for valid input.
                dialog.dismiss()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
