/*
 * Shows a single-choice dialog of intent actions or of MIME types for the launch filter, chosen by
 * the string resource id passed as arg_type. The current choice is read from FilterViewModel's
 * state and sets which item is checked when the list opens. Tapping an item hands the choice to
 * FilterOptionClickListener, and cancel leaves the state unchanged.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.intent.IntentActions
import app.intent.MimeTypeRegistry
import com.Playmeow.official_app893.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import viewmodel.FilterViewModel
import androidx.fragment.app.DialogFragment

/**
 * Picks the action or the MIME type (arg_type, a string resource id) from a single-choice list;
 * a click is stored by FilterOptionClickListener mode 1.
 */
class ActionFilterFragment : DialogFragment() {

    /**
     * The view model is fetched on the first read of value, using the store, the factory and the
     * extras returned by ActionProviderLambda kinds 0, 2 and 1.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val viewModel = ViewModelLazy(
        FilterViewModel::class,
        ActionProviderLambda(this, 0) as () -> ViewModelStore,
        ActionProviderLambda(this, 2) as () -> ViewModelProvider.Factory,
        ActionProviderLambda(this, 1) as () -> CreationExtras
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val resId = requireArguments().getInt("arg_type")
        val state = viewModel.value.state.value
        val items: List<String>
        val checked: Int
        if (resId == R.string.launch_param_action) {
            // actionNames is read with !! right after this call, so this load must have set it.
            IntentActions.loadActionNames()
            items = IntentActions.actionNames!!
            // "NONE" has no value, so it is the checked item while no action is set.
            checked = items.indexOfFirst { IntentActions.actionMap[it] == state.action }
        } else {
            items = MimeTypeRegistry.mimeTypes()
            // When no MIME type is set, or the stored one is not in the list, indexOf gives -1 and
            // the first item is checked.
            checked = items.indexOf(state.mimeType).coerceAtLeast(0)
        }
        // For actions, a checked index of -1 (no name maps to the stored action) leaves every item
        // unchecked.
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(resId)
            .setSingleChoiceItems(items.toTypedArray(), checked, FilterOptionClickListener(this, resId, 1))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
