package c0

/** Compose foundation's MutableInteractionSource. */
typealias g_2 = androidx.compose.foundation.interaction.MutableInteractionSource

/** Compose foundation's Interaction. */
typealias f_2 = androidx.compose.foundation.interaction.Interaction
