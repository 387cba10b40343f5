package interaction

/** Compose foundation's MutableInteractionSource, to which interactions are emitted. */
typealias InteractionSink = androidx.compose.foundation.interaction.MutableInteractionSource

/** A press that starts: PressInteraction.Press. */
typealias UserInteraction = androidx.compose.foundation.interaction.PressInteraction.Press

/** The release that ends a press: PressInteraction.Release. */
typealias InteractionEnd = androidx.compose.foundation.interaction.PressInteraction.Release

/** A focus gained: FocusInteraction.Focus. */
typealias FocusInteraction = androidx.compose.foundation.interaction.FocusInteraction.Focus

/** The focus lost that ends it: FocusInteraction.Unfocus. */
typealias UnfocusInteraction = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
