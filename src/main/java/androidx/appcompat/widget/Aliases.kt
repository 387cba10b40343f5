package androidx.appcompat.widget

typealias d3_2 = PopupMenu.OnMenuItemClickListener
