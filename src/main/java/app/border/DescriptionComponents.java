package app.border;

import kotlin.ULong;
import kotlin.jvm.functions.Function1;

import graphics.Color;
import graphics.ColorFilter;
import runtime.Composer;
import runtime.RestartScope;

public abstract class DescriptionComponents {
    /**
     * Fallback size applied when the icon has no usable intrinsic size.
     */
    public static final ui.Modifier paddedModifier = foundation.SizeModifiers.size(ui.Modifiers.NONE, Dimens.defaultSpacing);

    /**
     * Draws the icon with an optional tint filter and semantics built from text. Each parameter
     * owns a 3-bit slot in changed; defaultsChanged marks the parameters that were omitted.
     */
    public static final void showDescription(painting.Painter icon, String text, ui.Modifier modifier, long color, Composer composer, int changed, int defaultsChanged) {
        composer.startRestartGroup(788132993);
        int dirty;
        // Slots are icon 0x6, text 0x30, modifier 0x180 and colour 0xc00. A zero slot means the
        // state is unknown, so the composer is asked.
        if ((changed & 6) == 0) {
            // When bit 8 is set, the icon is compared by instance instead of with equals.
            dirty = (((changed & 8) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        int modifierDefaulted = defaultsChanged & 4;
        ui.Modifier actualModifier;
        // Bit 4 of defaultsChanged means the modifier was omitted. Its slot is marked static, and
        // the value is replaced with Modifiers.NONE below.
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
            // A defaulted colour counts as unchanged here, because its real value is only read
            // inside the defaults step.
            dirty |= (defaultsChanged & 8) == 0 && composer.changedLong(color) ? 2048 : 1024;
        }

        // The body runs unless bit 0 is clear and every slot reads unchanged, which is 0x492 after
        // masking with 0x493.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            ui.Modifier sizeModifier = ui.Modifiers.NONE;
            // On recomposition with valid defaults, the defaults step is skipped and the earlier
            // values are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultsChanged & 8) != 0) {
                    // Clearing the colour slot forces the composer to recheck the colour below.
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefaulted != 0) {
                    actualModifier = sizeModifier;
                }
                if ((defaultsChanged & 8) != 0) {
                    // An omitted colour resolves to the current content colour.
                    color = ((Color) composer.consume(ContentColor.LOCAL)).value;
                    dirty &= ~0x1c00;
                }
            }
            composer.endDefaults();

            // The colour counts as changed when its slot is uncertain and the composer reports a
            // change, or when the slot already reads changed (2048).
            boolean colorChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changedLong(color) || (dirty & 0xc00) == 2048;
            Object rememberedFilter = composer.rememberedValue();
            runtime.EmptyValue empty = runtime.ComposerDefaults.EMPTY;
            if (colorChanged || rememberedFilter == empty) {
                // An unspecified colour means no tint filter, so null is remembered.
                if (ULong.equals_impl0(color, Color.UNSPECIFIED)) {
                    rememberedFilter = null;
                } else {
                    rememberedFilter = new ColorFilter(color, 5);
                }
                composer.updateRememberedValue(rememberedFilter);
            }
            ColorFilter colorFilter = (ColorFilter) rememberedFilter;

            composer.startReplaceGroup(-1315888445);
            boolean textChanged = (dirty & 0x70) == 32;
            Object semanticsBlock = composer.rememberedValue();
            // The semantics block is rebuilt only when the text slot reads changed (32).
            if (textChanged || semanticsBlock == empty) {
                semanticsBlock = new ApplicationQuery(text, 0);
                composer.updateRememberedValue(semanticsBlock);
            }
            ui.Modifier semanticsModifier = semantics.SemanticsModifiers.semantics(sizeModifier, (Function1) semanticsBlock);
            composer.endReplaceGroup(false);
            layout.Scale scale = layout.Scales.DEFAULT;

            // A sentinel or fully infinite intrinsic size falls back to the padded modifier
            if (!geometry.PackedSize.matches(icon.intrinsicSize(), 9205357640488583168L)) {
                // Both 32-bit halves hold floats. Only when both are infinite does the icon fall
                // back to the padded size.
                long size = icon.intrinsicSize();
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    sizeModifier = paddedModifier;
                }
            } else {
                sizeModifier = paddedModifier;
            }
            // Order is the caller's modifier, then the size fallback, then the painted icon with
            // its tint, then semantics.
            foundation.BoxLayout.layout(draw.PaintModifiers.paint(actualModifier.then(sizeModifier), icon, colorFilter).then(semanticsModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scopeUpdate = composer.endRestartGroup();
        // Null means nothing can trigger a restart, so no replay block is stored.
        if (scopeUpdate == null) {
            return;
        }
        // The block captures the modifier and colour as this pass left them, so a replay reuses
        // those values.
        scopeUpdate.block = new DescriptionContent(icon, text, actualModifier, color, changed, defaultsChanged);
    }

    /**
     * Shows a vector icon with fixed description text. The colour comes from the current content
     * colour whenever defaults are evaluated.
     */
    public static final void showLocalizedDescription(vector.VectorImage labelResource, ui.Modifier modifier, long defaultColor, Composer composer, int changed) {
        composer.startRestartGroup(-505699020);
        // All slot bits are set without looking at changed, and 0x400 marks the colour slot as
        // unchanged.
        int dirty = (composer.changed(labelResource) ? 4 : 2) | changed | (composer.changed(modifier) ? 256 : 128) | 0x400;

        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // The passed colour is replaced here, so it only takes effect when the defaults
                // step is skipped.
                defaultColor = ((Color) composer.consume(ContentColor.LOCAL)).value;
            }
            int flags = dirty & ~0x1c00;
            composer.endDefaults();
            // 0x38 marks the text slot as static and sets bit 8 so the icon is compared by
            // instance. Only bits 0x380 come from this call, and a defaults value of 0 means every
            // argument is supplied.
            showDescription(vector.VectorPainters.rememberPainter(labelResource, composer), "Localized Description", modifier, defaultColor, composer, 0x38 | flags & 0x380, 0);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.block = new LocalizedDescriptionContent(labelResource, modifier, defaultColor, changed);
    }
}
