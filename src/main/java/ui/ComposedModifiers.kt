@file:Suppress("UNCHECKED_CAST")

package ui

import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.Modifier

/** Modifier.composed(inspectorInfo, factory): [factory] is a compiled Modifier.(Composer, changed) -> Modifier. */
fun ComposedModifier(inspectorInfo: InspectorInfo.() -> Unit, factory: Function3<*, *, *, *>): Modifier =
    Modifier.composed(inspectorInfo, factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
