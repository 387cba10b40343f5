package menus

typealias Payload = android.view.MenuItem
typealias Token = androidx.appcompat.view.menu.MenuBuilder
