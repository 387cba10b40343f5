@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.navigation.NavController
import androidx.navigation.internal.NavControllerImpl

/** The controller's `impl`, which the library keeps private. */
internal val NavController.controllerImpl: NavControllerImpl
    get() = NavController::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(this) as NavControllerImpl
