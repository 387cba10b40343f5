/*
 * Draws an icon painter inside a Box, tinted by a color and labelled for accessibility with a
 * text, and skips the work when the composer reports that nothing changed. showDescription
 * resolves the defaulted modifier and color, remembers a tint filter and a semantics block, and
 * picks a fixed padded size when the painter has no usable intrinsic size. It then registers
 * itself for restart. showLocalizedDescription turns an ImageVector into a painter and delegates
 * to showDescription with a fixed description text.
 */
package app.border;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

public abstract class DescriptionComponents {
    public static final Modifier paddedModifier = foundation.SizeModifiers.size(Modifier.Companion, Dimens.defaultSpacing);

    public static final void showDescription(androidx.compose.ui.graphics.painter.Painter icon, String text, Modifier modifier, long color, Composer composer, int changed, int defaultsChanged) {
        composer.startRestartGroup(788132993);
        int dirty;
        // Each parameter owns three bits of the flag words: icon 0xE, text 0x70, modifier 0x380,
        // color 0x1C00. A parameter's bits are computed only when the caller left them zero, and
        // bit 8 selects changedInstance for the icon.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        // Bit 4 of defaultsChanged marks the modifier as defaulted and bit 8 marks the color; a
        // defaulted modifier is recorded as unchanged.
        int modifierDefaulted = defaultsChanged & 4;
        Modifier actualModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= (defaultsChanged & 8) == 0 && composer.changed(color) ? 2048 : 1024;
        }

        // Skips the body only when every parameter reports unchanged and bit 1 is clear: icon 2,
        // text 16, modifier 128 and color 1024 give dirty 1170, and 1170 & 0x493 equals 1170.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            Modifier sizeModifier = Modifier.Companion;
            // When recomposing with valid defaults, the values already passed in are kept; the
            // color bits are still cleared for a defaulted color so it is compared again below.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultsChanged & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefaulted != 0) {
                    actualModifier = sizeModifier;
                }
                if ((defaultsChanged & 8) != 0) {
                    color = graphics.Colors.value(composer.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()));
                    dirty &= ~0x1c00;
                }
            }
            composer.endDefaults();

            // Color bits 1024 give 1024 ^ 0xC00 = 2048, which is not above 2048, so the filter is
            // not rebuilt. Cleared bits give 3072, so composer.changed(color) decides. Bits 2048
            // force a rebuild.
            boolean colorChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changed(color) || (dirty & 0xc00) == 2048;
            Object rememberedFilter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (colorChanged || rememberedFilter == empty) {
                // An unspecified color stores a null filter, so the icon is drawn untinted.
                if (color == graphics.Colors.UNSPECIFIED) {
                    rememberedFilter = null;
                } else {
                    rememberedFilter = graphics.Colors.tint(color, 5);
                }
                composer.updateRememberedValue(rememberedFilter);
            }
            ColorFilter colorFilter = (ColorFilter) rememberedFilter;

            composer.startReplaceGroup(-1315888445);
            boolean textChanged = (dirty & 0x70) == 32;
            Object semanticsBlock = composer.rememberedValue();
            // The semantics block is rebuilt only when the text bits say changed. It is attached
            // to a plain Modifier, before sizeModifier may be swapped below.
            if (textChanged || semanticsBlock == empty) {
                semanticsBlock = new ApplicationQuery(text, 0);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier semanticsModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(sizeModifier, false, (Function1) semanticsBlock);
            composer.endReplaceGroup();
            androidx.compose.ui.layout.ContentScale scale = androidx.compose.ui.layout.ContentScale.Companion.getFit();

            // A sentinel or fully infinite intrinsic size falls back to the padded modifier
            if (painting.Painters.intrinsicSize(icon) != 9205357640488583168L) {
                long size = painting.Painters.intrinsicSize(icon);
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    sizeModifier = paddedModifier;
                }
            } else {
                sizeModifier = paddedModifier;
            }
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.ui.draw.PainterModifierKt.paint(actualModifier.then(sizeModifier), icon, true, androidx.compose.ui.Alignment.Companion.getCenter(), scale, 1f, colorFilter).then(semanticsModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        // The restart lambda receives the resolved modifier and color with the original flag
        // words, so recomposition replays this call with bit 1 forced on.
        scopeUpdate.updateScope(new DescriptionContent(icon, text, actualModifier, color, changed, defaultsChanged));
    }

    public static final void showLocalizedDescription(androidx.compose.ui.graphics.vector.ImageVector labelResource, Modifier modifier, long defaultColor, Composer composer, int changed) {
        composer.startRestartGroup(-505699020);
        int dirty = (composer.changed(labelResource) ? 4 : 2) | changed | (composer.changed(modifier) ? 256 : 128) | 0x400;

        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                defaultColor = graphics.Colors.value(composer.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()));
            }
            int flags = dirty & ~0x1c00;
            composer.endDefaults();
            // Flag 0x38 marks the text as static and selects changedInstance for the painter, and
            // the modifier's bits pass through. The color bits stay zero, so showDescription
            // compares the color itself, and defaultsChanged 0 uses every argument as given.
            showDescription(androidx.compose.ui.graphics.vector.VectorPainterKt.rememberVectorPainter(labelResource, composer, 0), "Localized Description", modifier, defaultColor, composer, 0x38 | flags & 0x380, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new LocalizedDescriptionContent(labelResource, modifier, defaultColor, changed));
    }
}
