/*
 * Shows an alert dialog with one text field, titled by the string resource passed as "arg_type"
 * and pre-filled with "arg_initial_value". The field's editor action and the OK button are both
 * handled by listeners that get the binding, this fragment and that resource id. The
 * FilterViewModel is fetched lazily from the activity's store, so it is the same instance the
 * other filter dialogs of that activity use.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.textfield.TextInputEditText
import databinding.SqlQuery
import viewmodel.FilterViewModel
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TextInputDialogFragment : DialogFragment() {

    /**
     * Provider kinds 0, 2 and 1 supply the activity's store, factory and creation extras, in the
     * order ViewModelLazy expects.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val viewModel = ViewModelLazy(
        FilterViewModel::class,
        TextInputProviderLambda(this, 0) as () -> ViewModelStore,
        TextInputProviderLambda(this, 2) as () -> ViewModelProvider.Factory,
        TextInputProviderLambda(this, 1) as () -> CreationExtras
    )

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val resId = this.requireArguments().getInt("arg_type")
        // Falls back to an empty string when the argument is missing, which leaves the field
        // empty.
        val initialValue = this.requireArguments().getString("arg_initial_value", "")

        val binding = SqlQuery.inflate(this.requireActivity().layoutInflater)
        
        (binding.input as TextInputEditText).apply {
            setText(initialValue)
            // Puts the cursor after the pre-filled text; "abc" puts it at position 3.
            setSelection(initialValue.length)
            setOnEditorActionListener(TextInputEditorActionListener(binding, this@TextInputDialogFragment, resId))
        }

        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireActivity())
        materialAlertDialogBuilder.setTitle(resId)
        
        materialAlertDialogBuilder.setView(binding.container as LinearLayout?)
        
        materialAlertDialogBuilder.setPositiveButton(
            android.R.string.ok,
            TextInputOkListener(binding, this, resId)
        )
        // A null listener makes Cancel only close the dialog, leaving the state as it is.
        materialAlertDialogBuilder.setNegativeButton(android.R.string.cancel, null)
        return materialAlertDialogBuilder.create()
    }
}
