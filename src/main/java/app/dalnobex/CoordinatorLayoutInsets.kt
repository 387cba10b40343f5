package app.dalnobex

import androidx.coordinatorlayout.widget.CoordinatorLayout
import insets.WindowInsetsState
import java.util.WeakHashMap

// CoordinatorLayout keeps its last insets and its status-bar background flag private; these hold
// them per layout for the insets listener.
private val lastInsets = WeakHashMap<CoordinatorLayout, WindowInsetsState?>()
private val drawsStatusBarBackground = WeakHashMap<CoordinatorLayout, Boolean>()

/** The insets the layout last received. */
internal var CoordinatorLayout.v: WindowInsetsState?
    get() = lastInsets[this]
    set(value) {
        lastInsets[this] = value
    }

/** Whether the layout draws its status-bar background. */
internal var CoordinatorLayout.w: Boolean
    get() = drawsStatusBarBackground[this] ?: false
    set(value) {
        drawsStatusBarBackground[this] = value
    }
