package y2

import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection

// Compose 1.8.2 keeps these classes' Int constructors internal or private; each value is the public
// constant holding the saved Int (an Int value class hashes to its Int).

/** The TextDecoration of [mask]: the decorations whose bits it holds, combined. */
fun textDecorationOf(mask: Int): TextDecoration =
    TextDecoration.combine(listOf(TextDecoration.Underline, TextDecoration.LineThrough).filter { mask and it.mask != 0 })

/** The TextAlign holding [value]. */
fun textAlignOf(value: Int): TextAlign = (TextAlign.values() + TextAlign.Unspecified).first { it.hashCode() == value }

/** The TextDirection holding [value]. */
fun textDirectionOf(value: Int): TextDirection = listOf(
    TextDirection.Ltr, TextDirection.Rtl, TextDirection.Content, TextDirection.ContentOrLtr,
    TextDirection.ContentOrRtl, TextDirection.Unspecified
).first { it.hashCode() == value }

/** The Hyphens holding [value]. */
fun hyphensOf(value: Int): Hyphens =
    listOf(Hyphens.None, Hyphens.Auto, Hyphens.Unspecified).first { it.hashCode() == value }
