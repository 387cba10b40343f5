package l9

typealias a_2 = com.maltaisn.icondialog.filter.DefaultIconFilter
