/*
 * Hooks AddExtraClickListener to the dialog's OK button and passes it the extra's position, the
 * fragment, the dialog and its views.
 */
package app.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import s9.ExtraDialogViews

/**
 * Once the dialog is shown, its OK button runs AddExtraClickListener instead of the default
 * click, so that an invalid extra keeps the dialog open.
 */
class AddExtraShowListener(
    private val position: Int,
    private val fragment: AddExtraDialog,
    private val dialog: AlertDialog,
    private val viewBinding: ExtraDialogViews,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // The dialog's buttons exist only once it is shown, so the listener is set here; it
        // replaces the click handler that would close the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(AddExtraClickListener(position, fragment, dialog, viewBinding))
    }
}
