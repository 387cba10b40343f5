/*
 * Shows the stored launch parameters as an intent URI string and offers a button to copy it. The
 * FilterState argument is turned into an Intent by IntentFactory and serialized with
 * URI_INTENT_SCHEME. The result is placed in the layout's text view, and the same string is given
 * to DialogClickListener in mode 0 for the copy action.
 */
package app.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ScrollView
import android.widget.TextView
import binding.ViewBindingHolder
import bundles.ParcelableArgs
import com.Playmeow.official_app893.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import compat.PlatformUtils
import intents.IntentFactory
import y9.FilterState
import androidx.fragment.app.DialogFragment

class ExportUriDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = requireArguments()
        // Both lookup paths may yield null, and the trailing !! turns a missing or mistyped
        // launch-params argument into a NullPointerException.
        val launchParams = if (PlatformUtils.supportsTypedParcelables()) {
            ParcelableArgs.getLaunchParams(bundle)
        } else {
            bundle.getParcelable<Parcelable>("arg_launch_params") as? FilterState
        }!!
        val contentView = requireActivity()
            .layoutInflater
            .inflate(
                R.layout.dialog_export_intent_as_uri,
                null,
                false,
            )
        val valueView = PlatformUtils.findChildViewById(contentView, R.id.value) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.value)),
            )
        val rootView = contentView as ScrollView
        ViewBindingHolder(14)
        val value = IntentFactory(launchParams).build().toUri(Intent.URI_INTENT_SCHEME).toString()
        valueView.text = value
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(R.string.history_item_dialog_export_uri)
        builder.setView(rootView)
        builder.setPositiveButton(R.string.dialog_export_intent_copy, DialogClickListener(0, this, value))
        // Cancel has no listener, so it only closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null)
        return builder.create()
    }
}
