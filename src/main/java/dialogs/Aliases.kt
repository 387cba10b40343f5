package dialogs

typealias DialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
