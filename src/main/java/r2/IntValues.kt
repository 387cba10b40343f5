package r2

import androidx.compose.ui.text.font.FontSynthesis

/**
 * The FontSynthesis holding [value]: Compose 1.8.2 keeps its Int constructor internal, so this is the
 * public constant holding it (an Int value class hashes to its Int).
 */
fun fontSynthesisOf(value: Int): FontSynthesis = listOf(
    FontSynthesis.None, FontSynthesis.Weight, FontSynthesis.Style, FontSynthesis.All
).first { it.hashCode() == value }
