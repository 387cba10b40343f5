package androidx.appcompat.widget

import android.view.MenuItem
import menus.Payload
import menus.Token

/** Told when the pointer leaves ([o]) or enters ([p]) an item of a menu. */
interface x2_2 {
    fun o(menu: Token, item: MenuItem)

    fun p(menu: Token, item: Payload)
}
