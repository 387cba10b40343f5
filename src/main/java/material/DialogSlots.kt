/*
 * Lets callers that pass a Composer and changed flags by hand reach material3 dialog pieces: the
 * content colour and typography locals, the body text style, and ProvideTextStyle. Each composable
 * call goes through runtime.composeWith on the composer it is given. ModifierFactoryLambda and
 * SlotLambda are function objects that such callers invoke with a Composer. The file-level
 * suppressions let it name material3 members that are not visible outside that library, and allow
 * the unchecked casts of the loosely typed lambdas.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package material

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import runtime.composeWith
import androidx.compose.material3.Typography

/** material3's LocalContentColor. */
object ContentColors {
    /**
     * The CompositionLocal itself; a caller reads its value with .current inside a composition.
     */
    val localContentColor = LocalContentColor
}

/** material3's LocalTypography. */
object TypographyLocals {
    /**
     * The CompositionLocal, not a Typography; its value is the theme's typography in the current
     * composition.
     */
    val localTypography = LocalTypography
}

/** The text style of a dialog's body (material3's AlertDialog: bodyMedium). */
val Typography.textStyle: TextStyle get() = bodyMedium

/** material3's ProvideTextStyle. */
object TextStyles {
    /**
     * content is cast to a composable lambda without a check, so a lambda of another shape fails
     * only when ProvideTextStyle invokes it.
     */
    fun provideTextStyle(style: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeWith(composer) { ProvideTextStyle(style, content as @Composable () -> Unit) }
}

/**
 * The composed-modifier factories of the dialogs, a Modifier.(Composer, changed) -> Modifier. Kind 5:
 * the dialog card takes its own taps (no ripple), so they do not reach the dismissing backdrop behind it.
 */
class ModifierFactoryLambda(val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * Every call returns the modifier with a clickable whose handler is empty and which has no
     * indication, so taps on the modified element are consumed without visual feedback.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = composeWith(composer) {
        // remember keeps one MutableInteractionSource across recompositions, so the clickable's
        // interaction state is not reset on each pass.
        modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
    }
}

/** A dialog slot, a (Composer, changed) composable. Kind 1: the caller's [slot] (the title). */
class SlotLambda(val kind: Int, val slot: Function2<*, *, *>) : Function2<Composer, Int, Unit> {
    /**
     * Forwards the composer and changed flags to slot unchanged and throws away whatever it
     * returns.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (slot as (Composer, Int) -> Any?).invoke(composer, changed)
    }
}
