/*
 * Gives access to Compose ui's empty inspector info.
 */
package platform

import androidx.compose.ui.platform.NoInspectorInfo

/** Compose ui's inspector-info values. */
object Inspectors {
    val noInspectorInfo = NoInspectorInfo
}
