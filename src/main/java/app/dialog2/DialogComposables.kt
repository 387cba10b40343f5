/*
 * Builds the app's dialogs and one screen as functions that drive the Compose runtime's Composer
 * directly. Each function opens a restart group and folds composer.changed results into a dirty
 * bitmask. It skips its body when nothing relevant changed, and on exit it registers a restart
 * lambda holding the resolved arguments so the runtime can re-run just that function.
 * DialogWithColors resolves color and elevation defaults and hands a DialogContentLambda body to
 * AnimatedDialog, which remembers two transition states and drops the dialog once it is hidden and
 * settled. The other functions pick a theme, host a navigation graph, lay out a list, or emit a
 * direction-aware layout node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.dialog2

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import animation.Transitions
import app.settings.DialogRestartLambda
import app.viewmodel.AppViewModel
import composable.ComposableLambdas
import content.ContentUpdate
import foundation.GraphLambda
import foundation.ItemsLambda
import foundation.SaverLambda
import java.util.Arrays
import material.ColorSchemes
import nav.NavHosts
import navigation.CreateLambda
import navigation.RestoreLambda
import node.NodeUpdaters
import palette.DarkColors
import platform.AndroidLocals
import platform.Locals
import runtime.Composables
import runtime.Composers
import saveable.MergedLambda
import saveable.Saveables
import ui.EmptyModifier
import runtime.block
import runtime.defaultsInvalid
import runtime.end
import runtime.shouldExecute
import runtime.currentCompositionLocalMap
import material.buttonColor
import material.contentColor
import material.surface
import material.titleColor
import viewmodel.EmptyCreationExtras
import viewmodelcompose.LocalOwners
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

// ─── Default content provider ────────────────────────────────────────────────

@JvmField
val DefaultContent = composableLambdaInstance(-134810141, false, MergedLambda(13, 0.toByte()))

// ─── Theme wrapper ───────────────────────────────────────────────────────────

/**
 * Applies the dark color scheme when the configuration is in night mode,
 * the light one otherwise.
 */
fun ThemedSurface(dark: Boolean, composer: Composer, changed: Int) {
    // Opens the restart group that endRestartGroup closes at the end; its scope receives the
    // lambda that re-invokes this function with the resolved dark value.
    composer.startRestartGroup(1440618938)
    val dirty = changed or 2
    var isDark = false
    // The body runs when the force bit (dirty and 1) is set or the masked dirty bits show a
    // change; otherwise the else branch keeps the previous output and only carries dark forward.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        composer.startDefaults()
        // Between startDefaults and endDefaults the default for dark is resolved: the caller's
        // value is kept only when bit 0 of changed is set and the stored defaults are still valid,
        // else the configuration is read.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            isDark = dark
        } else if (((composer.consume(AndroidLocals.localConfiguration) as Configuration).uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        ) {
            // Night mode means uiMode masked with UI_MODE_NIGHT_MASK equals UI_MODE_NIGHT_YES;
            // UI_MODE_NIGHT_NO or an undefined mode leaves isDark false and selects the light
            // scheme.
            isDark = true
        }
        composer.endDefaults()
        val colors: ColorScheme
        if (isDark) {
            val colorSchemeLocal = ColorSchemes.localColorScheme
            // Colors are passed by position, so their order must match the ColorScheme
            // constructor's parameter order; inserting or moving one entry shifts every later
            // color role.
            colors = ColorScheme(
                DarkColors.primary,
                DarkColors.onPrimary,
                DarkColors.primaryContainer,
                DarkColors.onPrimaryContainer,
                DarkColors.inversePrimary,
                DarkColors.secondary,
                DarkColors.onSecondary,
                DarkColors.secondaryContainer,
                DarkColors.onSecondaryContainer,
                DarkColors.tertiary,
                DarkColors.onTertiary,
                DarkColors.tertiaryContainer,
                DarkColors.onTertiaryContainer,
                DarkColors.background,
                DarkColors.onBackground,
                DarkColors.surface,
                DarkColors.onSurface,
                DarkColors.surfaceVariant,
                DarkColors.onSurfaceVariant,
                DarkColors.primary,
                DarkColors.inverseSurface,
                DarkColors.inverseOnSurface,
                DarkColors.error,
                DarkColors.onError,
                DarkColors.errorContainer,
                DarkColors.onErrorContainer,
                DarkColors.outline,
                DarkColors.outlineVariant,
                DarkColors.scrim,
            )
        } else {
            colors = ColorSchemes.lightColorScheme()
        }
        // The chosen scheme is the only theme input given here; DefaultContent is rendered inside
        // it.
        com.bumptech.glide.g_2.materialTheme(colors, null, null, DefaultContent, composer, 3072)
    } else {
        // On skip, the caller's dark is kept so the restart lambda below carries the same value.
        composer.skipToGroupEnd()
        isDark = dark
    }
    // endRestartGroup returns null when the group needs no restart scope; otherwise the lambda
    // stores changed and isDark so the runtime can recompose this function alone.
    composer.endRestartGroup()?.block = ThemedSurfaceRestart(changed, isDark)
}

// ─── Base animated dialog ─────────────────────────────────────────────────────

/**
 * Low-level animated dialog shell. Shows nothing while [visible] is false
 * and both transitions are back in their intro phase.
 */
fun AnimatedDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier?,
    properties: DialogProperties,
    transitionState: DialogTransitionState?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1142525298)
    // Each parameter owns a bit slot in dirty. When changed does not already state it,
    // composer.changed fills it with one value for differs and another for same. Example: with
    // changed = 0 and visible flipping from true to false, dirty becomes 4.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(visible)) 4 else 2) or changed
    } else {
        changed
    }
    // The or'd constants fill the slots of modifier and transitionState without calling
    // composer.changed, so neither argument is compared here.
    dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onDismissRequest)) 32 else 16) else dirty) or 0x180
    dirty = (if ((changed and 0xc00) == 0) dirty or (if (composer.changed(properties)) 2048 else 1024) else dirty) or 0x6000
    dirty = if ((0x30000 and changed) == 0) dirty or (if (composer.changedInstance(content)) 131072 else 65536) else dirty
    val resolvedState: DialogTransitionState?
    val resolvedModifier: Modifier?
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        var stateSlot = composer.rememberedValue()
        val empty = Composers.Empty
        if (stateSlot === empty) {
            stateSlot = DialogTransitionState()
            composer.updateRememberedValue(stateSlot)
        }
        // A remembered DialogTransitionState is created here and used in place of the
        // transitionState argument whenever the body runs.
        resolvedState = stateSlot as DialogTransitionState
        var alphaSlot = composer.rememberedValue()
        if (alphaSlot === empty) {
            // Both transitions start in TransitionPhase.Intro and are wrapped in a MutableState,
            // so AnimatedDialogContent receives the holder itself.
            alphaSlot = Composables.mutableStateOf(MutableTransitionState<TransitionPhase>(TransitionPhase.Intro))
            composer.updateRememberedValue(alphaSlot)
        }
        val alphaState = alphaSlot as MutableState<Any?>
        val alphaTransition = Transitions.rememberTransition(alphaState.value as MutableTransitionState<TransitionPhase>, "alphaTransition", composer, 48)
        var scaleSlot = composer.rememberedValue()
        if (scaleSlot === empty) {
            scaleSlot = Composables.mutableStateOf(MutableTransitionState<TransitionPhase>(TransitionPhase.Intro))
            composer.updateRememberedValue(scaleSlot)
        }
        val scaleState = scaleSlot as MutableState<Any?>
        // The scale transition is built the same way as the alpha transition; both are passed on
        // together with their state holders.
        val scaleTransition = Transitions.rememberTransition(scaleState.value as MutableTransitionState<TransitionPhase>, "scaleTransition", composer, 48)
        // Once hidden and both animations have returned to the intro phase, the dialog leaves the composition.
        if (!visible &&
            (alphaState.value as MutableTransitionState<TransitionPhase>).currentState == TransitionPhase.Intro &&
            (scaleState.value as MutableTransitionState<TransitionPhase>).currentState == TransitionPhase.Intro
        ) {
            // An empty replace group with its own key marks the hidden case, so switching between
            // hidden and shown replaces the dialog subtree instead of patching it.
            composer.startReplaceGroup(647975412)
            composer.end(false)
        } else {
            composer.startReplaceGroup(645685349)
            // The platform dialog stays composed while visible is true, or while either transition
            // has not yet returned to Intro, for example while it fades out after visible became
            // false.
            com.bumptech.glide.e_2.dialog(
                onDismissRequest,
                properties,
                ComposableLambdas.rememberComposableLambda(
                    -1675045348,
                    AnimatedDialogContent(
                        alphaTransition,
                        scaleTransition,
                        onDismissRequest,
                        content,
                        resolvedState,
                        visible,
                        alphaState,
                        scaleState,
                    ),
                    composer,
                ),
                composer,
                ((dirty shr 3) and 0xe) or 0x180 or ((dirty shr 6) and 0x70),
            )
            composer.end(false)
        }
        // When the body ran, the restart lambda receives EmptyModifier, because this body never
        // reads the passed modifier.
        resolvedModifier = EmptyModifier.INSTANCE
    } else {
        // On skip, the caller's modifier and transitionState are carried forward unchanged into
        // the restart lambda.
        composer.skipToGroupEnd()
        resolvedModifier = modifier
        resolvedState = transitionState
    }
    composer.endRestartGroup()?.block =
        DialogRestartLambda(visible, onDismissRequest, resolvedModifier, properties, resolvedState, content, changed)
}

// ─── RTL wrapper ─────────────────────────────────────────────────────────────

/**
 * Lays out [content] with a measure policy that knows whether the current
 * layout direction is right-to-left.
 */
fun RTLWrapper(content: ComposableLambda, composer: Composer, changed: Int) {
    val radius = LayoutDimens.radius
    val radiusAgain = LayoutDimens.radius
    composer.startRestartGroup(-1280405852)
    var rtl = false
    if (composer.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
        // Only LayoutDirection.Rtl sets rtl; Ltr leaves it false.
        if (composer.consume(Locals.localLayoutDirection) == LayoutDirection.Rtl) {
            rtl = true
        }
        // The measure policy is remembered and rebuilt only when rtl differs from the previous
        // composition, so a direction change swaps in a new FlowMeasurePolicy and otherwise the
        // same instance is reused.
        val rtlChanged = composer.changed(rtl)
        var measurePolicy = composer.rememberedValue()
        if (rtlChanged || measurePolicy === Composers.Empty) {
            measurePolicy = FlowMeasurePolicy(rtl)
            composer.updateRememberedValue(measurePolicy)
        }
        val keyHash = composer.compoundKeyHash.toLong()
        // Folds the key hash into an Int by xoring its upper 32 bits into the lower ones. Example:
        // a key hash of 5 gives 5 xor 0 = 5.
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.currentCompositionLocalMap()
        val nodeModifier = composer.materialize(EmptyModifier.INSTANCE)
        val nodeFactory = NodeUpdaters.factory
        // startReusableNode opens the node group. On first composition a node is created from the
        // factory, otherwise the existing node is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Node properties are written in a fixed order: measure policy, locals, key hash,
        // initialization, then modifier. Children are emitted only after that.
        Composables.update(measurePolicy, NodeUpdaters.setMeasurePolicy, composer)
        Composables.update(locals, NodeUpdaters.setLocals, composer)
        Composables.update(compositeKey, NodeUpdaters.setKeyHash, composer)
        Composables.initNode(composer, NodeUpdaters.initialize)
        Composables.update(nodeModifier, NodeUpdaters.setModifier, composer)
        // content composes as children of this node; end(true) closes the node group opened by
        // startReusableNode.
        content.invoke(composer, 6)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.block = ContentUpdate(content, changed, 1)
}

// ─── Selection dialog ─────────────────────────────────────────────────────────

/**
 * Lazy list of [items]; the index starting at [selectedIndex] is kept in
 * remembered state and [onSelect] is handed to the item content.
 */
fun SelectionDialog(
    modifier: Modifier,
    items: ArrayList<Any?>,
    selectedIndex: Int,
    style: ImageVector?,
    onSelect: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-878282170)
    // items, selectedIndex and onSelect are compared on every call whatever changed says; style's
    // slot gets a fixed value without comparison, and modifier adds no bits.
    val dirty = changed or
            (if (composer.changedInstance(items)) 32 else 16) or
            (if (composer.changed(selectedIndex)) 256 else 128) or
            0x400 or
            (if (composer.changedInstance(onSelect)) 16384 else 8192)
    val resolvedStyle: ImageVector?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.startDefaults()
        val defaultsDirty: Int
        // Both branches clear style's bits. When defaults are recomputed, style is replaced by
        // Icons.Filled.Check regardless of what the caller passed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            defaultsDirty = dirty and 0x1c00.inv()
            resolvedStyle = style
        } else {
            resolvedStyle = Icons.Filled.Check
            defaultsDirty = dirty and 0x1c00.inv()
        }
        composer.endDefaults()
        // The selection state is seeded from selectedIndex only on first composition. A later
        // selectedIndex marks dirty but does not reset the remembered index.
        var selectionSlot = composer.rememberedValue()
        val empty = Composers.Empty
        if (selectionSlot === empty) {
            selectionSlot = mutableIntStateOf(selectedIndex)
            composer.updateRememberedValue(selectionSlot)
        }
        val selection = selectionSlot as MutableIntState
        // The item content is rebuilt when items differs by identity, the resolved style changed,
        // or onSelect differed. The last case is read from defaultsDirty, where 16384 is the value
        // written when changedInstance(onSelect) was true.
        val contentChanged = composer.changedInstance(items) or
                composer.changed(resolvedStyle) or
                ((defaultsDirty and 0xe000) == 16384)
        var listContent = composer.rememberedValue()
        if (contentChanged || listContent === empty) {
            // Because selection is remembered separately, a rebuilt ItemsLambda gets the same
            // MutableIntState, so the current index survives new items or a new callback.
            val itemsContent = ItemsLambda(4, items, onSelect, selection, resolvedStyle)
            composer.updateRememberedValue(itemsContent)
            listContent = itemsContent
        }
        // The remembered builder becomes the lazy list's content; modifier is passed through and
        // the other list options are left null.
        com.bumptech.glide.i_2.lazyColumn(modifier, null, null, null, null, null, null, listContent as Function1<*, *>, composer, 12582918)
    } else {
        // On skip, the caller's style is kept for the restart lambda.
        composer.skipToGroupEnd()
        resolvedStyle = style
    }
    // The restart lambda stores the resolved style, so a restart keeps whatever icon the last full
    // run settled on.
    composer.endRestartGroup()?.block =
        SelectionDialogRestart(modifier, items, selectedIndex, resolvedStyle, onSelect, changed)
}

// ─── ViewModel-bound screen ───────────────────────────────────────────────────

/**
 * Creates the navigation controller, resolves [AppViewModel] from the current
 * ViewModelStoreOwner and hosts the navigation graph.
 */
fun ViewModelScreen(changed: Int, composer: Composer) {
    composer.startRestartGroup(1605766437)
    // This function takes no compared parameters, so whether the body runs depends only on the
    // force bit and on changed being nonzero.
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        val contextLocal = AndroidLocals.localContext
        val context = composer.consume(contextLocal) as Context
        val navigators = arrayOfNulls<Navigator<*>>(0)
        // The context is read twice from the same local: navContext feeds the navigation
        // controller and its saver, while context feeds the graph builder.
        val navContext = composer.consume(contextLocal) as Context
        val inputs = Arrays.copyOf(navigators, 0)
        val saveLambda = MergedLambda(2, 0.toByte())
        val restoreLambda = RestoreLambda(navContext, 0)
        // The saver pairs a save lambda with a restore lambda bound to navContext, so saved
        // controller state is restored with the current context.
        val saver = SaverLambda(1, saveLambda, restoreLambda)
        val contextChanged = composer.changedInstance(navContext)
        var controllerFactory = composer.rememberedValue()
        val empty = Composers.Empty
        // The controller factory is rebuilt when the context instance changes.
        if (contextChanged || controllerFactory === empty) {
            controllerFactory = CreateLambda(navContext, 0)
            composer.updateRememberedValue(controllerFactory)
        }
        // The inputs array is empty, so no input value can reset the saved controller.
        val navController = Saveables.rememberSaveable(
            inputs,
            saver,
            controllerFactory as Function0<*>,
            composer,
            0,
            4,
        ) as NavHostController
        // Without a ViewModelStoreOwner in the composition there is nowhere to scope AppViewModel,
        // so the function fails fast with IllegalStateException.
        val owner = LocalOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelFactory = com.bumptech.glide.h_2.defaultViewModelProviderFactory(owner, composer)
        // Owners that expose default creation extras pass them to the ViewModel lookup; any other
        // owner gets EmptyCreationExtras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            EmptyCreationExtras.INSTANCE
        }
        // AppViewModel.uiState is collected into Compose state and captured by the graph builder
        // below.
        val uiState = com.bumptech.glide.h_2.collectAsState(
            (com.bumptech.glide.e_2.viewModel(AppViewModel::class, owner, viewModelFactory, extras, composer) as AppViewModel).uiState,
            composer,
        )
        val startDestination = StartDestination
        // The graph builder is rebuilt when the collected state object, the controller or the
        // context instance changes; GraphLambda captures all three.
        val graphChanged = composer.changed(uiState) or
                composer.changedInstance(navController) or
                composer.changedInstance(context)
        var graphBuilder = composer.rememberedValue()
        if (graphChanged || graphBuilder === empty) {
            graphBuilder = GraphLambda(navController, uiState, context, 7)
            composer.updateRememberedValue(graphBuilder)
        }
        // Hosts the graph at StartDestination; the null arguments leave the host's other options
        // unset.
        NavHosts.navHost(
            navController,
            startDestination,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            graphBuilder as Function1<*, *>,
            composer,
            48,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // MergedLambda(changed) re-invokes this screen with the same changed mask.
    composer.endRestartGroup()?.block = MergedLambda(changed)
}

// ─── Configurable dialog ──────────────────────────────────────────────────────

/**
 * Animated dialog with configurable shape, colors and elevation. When
 * [containerColor] is the scheme's surface color, it is tinted by
 * [tonalElevation].
 */
fun DialogWithColors(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    title: Function2<*, *, *>?,
    shape: Shape,
    containerColor: Long,
    contentColor: Long,
    buttonColor: Long,
    titleColor: Long,
    tonalElevation: Float,
    properties: DialogProperties,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1613213526)
    // dirty collects the slots for visible, onDismissRequest and modifier, and dirty2 adds the
    // rest.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(visible)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 32 else 16)
    }
    var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty) or 0x36c00
    if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(title)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.changed(shape)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.changed(containerColor)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        // title, shape and containerColor are compared only when changed does not already carry
        // their state. contentColor, buttonColor, titleColor, tonalElevation and properties are
        // never passed to composer.changed here.
        dirty2 = dirty2 or 0x10000000
    }
    // These start as the caller's values and are overwritten only when defaults are recomputed.
    // The resolved values, not the originals, are what the restart lambda stores.
    var resolvedContentColor = contentColor
    var resolvedButtonColor = buttonColor
    var resolvedTitleColor = titleColor
    var resolvedElevation = tonalElevation
    val resolvedProperties: DialogProperties
    if (composer.shouldExecute(dirty2 and 1, (0x12492493 and dirty2) != 306783378)) {
        composer.startDefaults()
        val defaultsDirty: Int
        // The caller's color, elevation and properties arguments are kept only when bit 0 of
        // changed is set and the stored defaults are still valid.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            resolvedProperties = properties
            defaultsDirty = dirty2 and 0x8fffffff.toInt()
        } else {
            val radius = LayoutDimens.radius
            val colorSchemeLocal = ColorSchemes.localColorScheme
            // When defaults are recomputed, content, button and title colors come from the current
            // ColorScheme and elevation from LayoutDimens, replacing the caller's arguments.
            // properties becomes a new DialogProperties().
            resolvedContentColor = (composer.consume(colorSchemeLocal) as ColorScheme).contentColor()
            resolvedButtonColor = (composer.consume(colorSchemeLocal) as ColorScheme).buttonColor()
            resolvedTitleColor = (composer.consume(colorSchemeLocal) as ColorScheme).titleColor()
            resolvedElevation = LayoutDimens.tonalElevation
            resolvedProperties = DialogProperties()
            defaultsDirty = dirty2 and 0x8fffffff.toInt()
        }
        composer.endDefaults()
        val colors = composer.consume(ColorSchemes.localColorScheme) as ColorScheme
        // The container is tinted only when it equals the scheme's surface color exactly. Passing
        // colors.surface() with elevation e gives surfaceColorAtElevation(colors, e), while any
        // other color is used as given.
        val surfaceColor = if (containerColor == colors.surface()) {
            ColorSchemes.surfaceColorAtElevation(colors, resolvedElevation)
        } else {
            containerColor
        }
        // modifier is captured by DialogContentLambda and styles the dialog body. AnimatedDialog
        // itself gets null for both modifier and transitionState, so it uses its remembered
        // transition holder.
        AnimatedDialog(
            visible,
            onDismissRequest,
            null,
            resolvedProperties,
            null,
            ComposableLambdas.rememberComposableLambda(
                -1852000229,
                DialogContentLambda(
                    modifier,
                    shape,
                    surfaceColor,
                    title,
                    resolvedContentColor,
                    resolvedButtonColor,
                    resolvedTitleColor,
                    content,
                ),
                composer,
            ),
            composer,
            (defaultsDirty and 0xe) or 0x30000 or (defaultsDirty and 0x70) or 0xc00,
        )
    } else {
        // On skip, the caller's properties are carried forward with the other arguments.
        composer.skipToGroupEnd()
        resolvedProperties = properties
    }
    // The restart lambda stores the resolved colors, elevation and properties, so a restart reuses
    // them instead of the caller's original values.
    composer.endRestartGroup()?.block = DialogWithColorsRestart(
        visible,
        onDismissRequest,
        modifier,
        title,
        shape,
        containerColor,
        resolvedContentColor,
        resolvedButtonColor,
        resolvedTitleColor,
        resolvedElevation,
        resolvedProperties,
        content,
        changed,
    )
}
