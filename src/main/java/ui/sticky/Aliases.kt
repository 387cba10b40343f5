package ui.sticky

typealias l_2 = com.maltaisn.icondialog.IconDialog
typealias s = com.maltaisn.icondialog.IconDialogSettings
