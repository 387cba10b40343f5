/*
 * Shows a multi-choice dialog of intent categories or of flags for the launch filter, as arg_type
 * selects. It starts from the positions stored in FilterViewModel's state and records each tick or
 * untick in checkedPositions. Pressing OK lets FilterOptionClickListener save those positions;
 * cancel drops them.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.SparseBooleanArray
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.intent.IntentCategories
import app.intent.IntentFlags
import com.Playmeow.official_app893.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import viewmodel.FilterViewModel
import androidx.fragment.app.DialogFragment

/**
 * Ticks the categories or the flags (arg_type, a string resource id) in a multi-choice list; OK
 * stores the ticked positions through FilterOptionClickListener mode 0.
 */
class CategoryFilterFragment : DialogFragment() {

    /** The positions ticked so far, starting from the stored ones. */
    @JvmField
    val checkedPositions = SparseBooleanArray()

    /**
     * The view model is fetched on the first read of value, using the store, the factory and the
     * extras returned by SelectionProviderLambda kinds 0, 2 and 1.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val viewModel = ViewModelLazy(
        FilterViewModel::class,
        SelectionProviderLambda(this, 0) as () -> ViewModelStore,
        SelectionProviderLambda(this, 2) as () -> ViewModelProvider.Factory,
        SelectionProviderLambda(this, 1) as () -> CreationExtras
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val resId = requireArguments().getInt("arg_type")
        val state = viewModel.value.state.value
        val isCategories = resId == R.string.launch_param_categories
        val names = if (isCategories) IntentCategories.getCategoryNames() else IntentFlags.getFlagNames()
        val stored = if (isCategories) state.categories else state.flags
        // The array is cleared so that each dialog starts from the stored positions only, not from
        // ticks left by an earlier dialog of this fragment.
        checkedPositions.clear()
        stored.forEach { checkedPositions.put(it, true) }
        // Item i starts ticked when i is among the stored positions: stored [0, 2] over three
        // names gives true, false, true. Unticking an item stores false rather than removing its
        // key.
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(resId)
            .setMultiChoiceItems(names.toTypedArray(), BooleanArray(names.size) { it in stored }) { _, which, isChecked ->
                checkedPositions.put(which, isChecked)
            }
            .setPositiveButton(android.R.string.ok, FilterOptionClickListener(this, resId, 0))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
