/*
 * Builds the dialog for adding or editing one extra. It reads an optional existing FilterExtra and
 * its list position from the arguments, inflates the input layout, gathers its views into
 * ExtraDialogViews, prefills them, and hands everything to AddExtraShowListener for when the
 * dialog is shown. Its viewModel is looked up in the activity's store, so AddExtraClickListener
 * edits the same FilterViewModel the activity holds.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.lifecycle.ViewModelLazy
import bundles.ParcelableArgs
import com.Playmeow.official_app893.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import compat.PlatformUtils
import s9.ExtraDialogViews
import y9.FilterExtra
import y9.FilterViewModel
import androidx.fragment.app.DialogFragment

class AddExtraDialog : DialogFragment() {

    /**
     * Store, factory and creation extras all come from requireActivity(), so the model is shared
     * with the activity and outlives this dialog; reading it before the fragment is attached
     * throws.
     */
    val viewModel = ViewModelLazy(
        FilterViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = requireArguments()
        // Newer platforms use the typed Parcelable lookup; older ones read the untyped value and
        // safe-cast it, so a missing or differently typed argument gives null and the dialog opens
        // empty.
        val initialExtra = if (PlatformUtils.supportsTypedParcelables()) {
            ParcelableArgs.getInitialExtra(bundle)
        } else {
            bundle.getParcelable<Parcelable>("arg_initial_extra") as? FilterExtra
        }
        // Bundle.getInt returns 0 when the key is absent, which the click listener treats as
        // replacing index 0 rather than appending.
        val position = requireArguments().getInt("arg_position")
        val contentView = requireActivity()
            .layoutInflater
            .inflate(
                R.layout.dialog_input_extra,
                null,
                false,
            )
        // Each lookup casts to the expected widget and throws NullPointerException naming the
        // resource ID if the view is absent.
        val checkboxView = PlatformUtils.findChildViewById(contentView, R.id.array) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.array)))
        val keyLayout = PlatformUtils.findChildViewById(contentView, R.id.keyLayout) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.keyLayout)))
        val keyView = PlatformUtils.findChildViewById(contentView, R.id.keyView) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.keyView)))
        // The radio group is only checked for presence; the result is not kept.
        PlatformUtils.findChildViewById(contentView, R.id.radio_group) as RadioGroup?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.radio_group)))
        val radioBoolean = PlatformUtils.findChildViewById(contentView, R.id.rb_boolean) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.rb_boolean)))
        val radioDouble = PlatformUtils.findChildViewById(contentView, R.id.rb_double) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.rb_double)))
        val radioFloat = PlatformUtils.findChildViewById(contentView, R.id.rb_float) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.rb_float)))
        val radioInt = PlatformUtils.findChildViewById(contentView, R.id.rb_int) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.rb_int)))
        val radioLong = PlatformUtils.findChildViewById(contentView, R.id.rb_long) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.rb_long)))
        val radioString = PlatformUtils.findChildViewById(contentView, R.id.rb_string) as RadioButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.rb_string)))
        val valueLayout = PlatformUtils.findChildViewById(contentView, R.id.valueLayout) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.valueLayout)))
        val valueView = PlatformUtils.findChildViewById(contentView, R.id.valueView) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.valueView)))
        // The root must be a ScrollView or this cast throws ClassCastException.
        val viewBinding = ExtraDialogViews(
            contentView as ScrollView,
            checkboxView,
            keyLayout,
            keyView,
            radioBoolean,
            radioDouble,
            radioFloat,
            radioInt,
            radioLong,
            radioString,
            valueLayout,
            valueView,
        )
        when (initialExtra) {
            null -> {
                // A new extra defaults to the String type.
                viewBinding.rbString.isChecked = true
            }
            else -> {
                // Hint animation is off while text is set, so the floating hints move straight to
                // their raised position; it is turned back on afterwards.
                viewBinding.keyLayout.isHintAnimationEnabled = false
                viewBinding.valueLayout.isHintAnimationEnabled = false
                viewBinding.keyView.setText(initialExtra.key)
                viewBinding.valueView.setText(initialExtra.value)
                viewBinding.array.isChecked = initialExtra.isArray
                when {
                    // Puts the cursor after the last character of the prefilled key.
                    viewBinding.keyView.text != null -> viewBinding.keyView.setSelection(viewBinding.keyView.text!!.length)
                }
                viewBinding.keyLayout.isHintAnimationEnabled = true
                viewBinding.valueLayout.isHintAnimationEnabled = true
                // Select the radio button matching the extra's type code
                when (initialExtra.type) {
                    // An unknown code leaves every button unchecked, so unless the user picks one,
                    // a later click saves the extra with type -1; code 7, for example, would come
                    // back as -1.
                    0 -> viewBinding.rbString
                    1 -> viewBinding.rbInt
                    2 -> viewBinding.rbLong
                    3 -> viewBinding.rbFloat
                    4 -> viewBinding.rbDouble
                    5 -> viewBinding.rbBoolean
                    else -> null
                }?.isChecked = true
            }
        }
        val dialogBuilder = MaterialAlertDialogBuilder(requireActivity())
        val dialog = dialogBuilder.setTitle(R.string.dialog_add_extra_title)
            .setView(contentView)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The OK button got a null listener above; position, this fragment, the dialog and its
        // views go to AddExtraShowListener, which runs when the dialog is shown.
        dialog.setOnShowListener(AddExtraShowListener(position, this, dialog, viewBinding))
        return dialog
    }
}
