/*
 * Exposes Compose ui's composition locals as properties of two objects. Reading a value still
 * needs .current inside a composition.
 */
package platform

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection

/** Compose ui's Android composition locals. */
object AndroidLocals {
    /**
     * Its current value changes on configuration changes, and readers recompose when it does.
     */
    val localConfiguration = LocalConfiguration
    val localContext = LocalContext
}

/** Compose ui's platform composition locals. */
object Locals {
    val localLayoutDirection = LocalLayoutDirection
    /**
     * The CompositionLocal holding the focus manager, not the manager itself.
     */
    val focusManager = LocalFocusManager
}
