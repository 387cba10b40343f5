package menus

import app.dalnobex.ComponentHelper

/**
 * Runs after a hover delay: closes the menu shown after the hovered one ([next]) and opens the
 * hovered item's submenu, if it has one.
 */
class Tick(val owner: ComponentHelper, val next: Slot?, val item: Payload, val menu: Token) : Runnable {
    override fun run() {
        next?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
