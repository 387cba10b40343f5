/*
 * Applies a choice made in one of two filter dialogs to the shared FilterViewModel state. Mode 0
 * works with CategoryFilterFragment and stores every checked position as the categories or the
 * flags list. Any other mode works with ActionFilterFragment and turns the clicked index into an
 * action or MIME type string, then dismisses the dialog. Both paths read the current FilterState
 * and write the new one with compareAndSet, repeating until no other writer has changed the state
 * in between.
 */
package app.dialog

import android.content.DialogInterface
import app.intent.IntentActions
import app.intent.MimeTypeRegistry
import com.Playmeow.official_app893.R
import viewmodel.FilterState
import viewmodel.FilterViewModel
import androidx.fragment.app.DialogFragment

public final class FilterOptionClickListener : DialogInterface.OnClickListener {
    /**
     * String resource id that decides which FilterState field is replaced; ids other than the four
     * handled ones leave the state unchanged.
     */
    @JvmField val actionId: Int
    @JvmField val mode: Int
    @JvmField val owner: DialogFragment
 
    constructor(filterHost: DialogFragment, actionId: Int, mode: Int) { // mode is at the end
        this.owner = filterHost
        this.actionId = actionId
        this.mode = mode
    }
 
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (this.mode) {
            0 -> {
                val categoryFilterFragment = this.owner as CategoryFilterFragment
                val selectedCheckable = ArrayList<Int>()
                // Only keys whose value is true are collected, in the array's key order; for
                // example {1:true, 3:false, 4:true} gives [1, 4].
                val checkableArray = categoryFilterFragment.checkedPositions
                val size = checkableArray.size()
                for (i in 0 until size) {
                    val key = checkableArray.keyAt(i)
                    if (checkableArray.get(key, false)) {
                        selectedCheckable.add(key)
                    }
                }
                // Forces the fragment's lazy view model, so the dialog must already be attached to
                // its activity here.
                val viewModel = categoryFilterFragment.viewModel.value as FilterViewModel
                val stateFlow = viewModel.state
                val resId = this.actionId
                // Retry until the new state is applied without a concurrent change in between
                while (true) {
                    val previousValue = stateFlow.value
                    val currentState = previousValue as FilterState
                    val newValue: FilterState
 
                    if (resId == R.string.launch_param_categories) {
                        // toList gives the new state its own copy, so later changes to the working
                        // list cannot reach it.
                        newValue = currentState.copy(categories = selectedCheckable.toList())
                    } else if (resId == R.string.launch_param_flags) {
                        newValue = currentState.copy(flags = selectedCheckable.toList())
                    } else {
                        // For any other id, compareAndSet with the same object succeeds at once,
                        // so the loop ends without a change.
                        newValue = currentState
                    }
                    if (stateFlow.compareAndSet(previousValue, newValue)) {
                        // The category path returns here without dismissing the dialog.
                        return
                    }
                }
            }
            else -> {
                val actionFilterFragment = this.owner as ActionFilterFragment
                val vm = actionFilterFragment.viewModel.value as FilterViewModel
                val flow = vm.state
                val resId = this.actionId
                var stateEmitted: Boolean
                do {
                    val prev = flow.value
                    val current = prev as FilterState
                    val next: FilterState
 
                    if (resId == R.string.launch_param_action) {
                        // Index 0 clears the action filter to null; other indexes look up a
                        // display name and map it to an action string.
                        val newAction = if (which == 0) null else {
                            // Fills actionNames before it is indexed below.
                            IntentActions.loadActionNames()
                            IntentActions.actionMap[IntentActions.actionNames!![which] as String] as String?
                        }
                        next = current.copy(action = newAction)
                    } else if (resId == R.string.launch_param_mime_type) {
                        // As with actions, index 0 clears the MIME type; other indexes read the
                        // registry list at the same position.
                        val newMimeType = if (which == 0) null else MimeTypeRegistry.mimeTypes()[which] as String?
                        next = current.copy(mimeType = newMimeType)
                    } else {
                        next = current // No change to state
                    }
                    stateEmitted = flow.compareAndSet(prev, next)
                } while (!stateEmitted)
                // Dismissal happens only after the new state has been stored.
                actionFilterFragment.dismiss()
            }
        }
    }
}
