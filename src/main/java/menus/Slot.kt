package menus

import androidx.appcompat.view.menu.MenuBuilder

/** One shown menu of a cascade. */
class Slot(val menu: MenuBuilder)
