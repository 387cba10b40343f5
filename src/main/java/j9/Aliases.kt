package j9

typealias f_2 = com.maltaisn.icondialog.IconDialog.SearchVisibility
typealias b_2 = com.maltaisn.icondialog.IconDialog.HeadersVisibility
typealias g_2 = com.maltaisn.icondialog.IconDialog.TitleVisibility
