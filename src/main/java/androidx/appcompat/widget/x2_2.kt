package androidx.appcompat.widget

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** Told when the pointer leaves ([o]) or enters ([p]) an item of a menu. */
interface x2_2 {
    fun o(menu: MenuBuilder, item: MenuItem)

    fun p(menu: MenuBuilder, item: MenuItem)
}
