/*
 * A runnable to post after a hover delay: when it runs, it closes the next menu of the cascade and
 * opens the hovered item's submenu.
 */
package menus

import app.dalnobex.ComponentHelper
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/**
 * Runs after a hover delay: closes the menu shown after the hovered one ([next]) and opens the
 * hovered item's submenu, if it has one.
 */
class Tick(val owner: ComponentHelper, val next: Slot?, val item: MenuItem, val menu: MenuBuilder) : Runnable {
    override fun run() {
        // close(false) closes only that menu, not the whole cascade; with no next menu this step
        // is skipped.
        next?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
