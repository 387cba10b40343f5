/*
 * Attaches two values to each CoordinatorLayout from outside the class: the insets it last
 * received and whether it draws a status-bar background.
 */
package app.dalnobex

import androidx.coordinatorlayout.widget.CoordinatorLayout
import insets.WindowInsetsState
import java.util.WeakHashMap

// CoordinatorLayout keeps its last insets and its status-bar background flag private; these hold
// them per layout for the insets listener.
private val lastInsetsByLayout = WeakHashMap<CoordinatorLayout, WindowInsetsState?>()
/**
 * The keys are weak, so a layout that is no longer reachable can be collected together with its
 * entries.
 */
private val statusBarBackgroundByLayout = WeakHashMap<CoordinatorLayout, Boolean>()

/** The insets the layout last received. */
internal var CoordinatorLayout.lastInsets: WindowInsetsState?
    get() = lastInsetsByLayout[this]
    set(value) {
        // Storing null keeps the key with a null value, and the getter reads that the same way as
        // a layout that was never set.
        lastInsetsByLayout[this] = value
    }

/** Whether the layout draws its status-bar background. */
internal var CoordinatorLayout.drawsStatusBarBackground: Boolean
    get() = statusBarBackgroundByLayout[this] ?: false
    set(value) {
        statusBarBackgroundByLayout[this] = value
    }
