/*
 * Packs several unrelated composable and drawing bodies into one Function3 class, with the body
 * chosen by kind. Kind 0 emits a row layout node holding a fixed-width spacer, and kind 1 closes
 * an outline path. Kinds 2 and 3 draw icons from the ic_tune and ic_search drawables, and kind 4
 * draws a surface body. Any other kind returns a modifier with a remembered FocusRequester, a
 * launched focus effect and a focus-change listener. The composable kinds take the composer as the
 * second argument and the changed flags as the third.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.border

import com.Playmeow.official_app893.R
import focus.FocusModifiers
import layout.Arrangements
import layout.Layouts
import layout.RowPolicies
import layout.Sizing
import node.NodeOps
import platform.Locals
import relocation.Relocations
import runtime.Markers
import runtime.Updates
import ui.Alignments
import ui.EmptyModifier
import widgets.Widgets
import graphics.path
import layout.spacer
import runtime.Effects
import runtime.currentLocals
import runtime.end
import runtime.shouldExecute
import runtime.startGroup
import runtime.updateKeyHash
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

class SettingsLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            p1 as AnimatedVisibilityScope
            val row = p2 as Composer
            p3 as Int
            // This policy is written onto the node by the setPolicy update below, once the node
            // has been created or reused.
            val measure = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, row, 0)
            val hash = row.compoundKeyHash.toLong()
            // Folds the upper 32 bits into the lower ones; for a hash of 0x1234 the upper half is
            // 0, so the key hash stays 0x1234.
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val ld = row.currentLocals()
            val base = EmptyModifier.INSTANCE
            val modifier = row.materialize(base)
            val factory = NodeOps.create
            row.startReusableNode()
            // On the first composition inserting is true and a new node is built from factory; on
            // later passes the node already in place is reused.
            if (row.inserting) row.createNode(factory) else row.useNode()
            // The setters run in a fixed order on every pass: policy, locals, key hash, then a
            // reconcile check, and the modifier last.
            Updates.update(measure, NodeOps.setPolicy, row)
            Updates.update(ld, NodeOps.setLocals, row)
            Updates.updateKeyHash(row, keyHash, NodeOps.setKeyHash)
            Updates.reconcile(row, NodeOps.checkNode)
            Updates.update(modifier, NodeOps.setModifier, row)
            row.startGroup(878650218)
            row.end(false)
            // The row's only child is a spacer whose width is BorderComponents.spacing, built on
            // the empty modifier.
            Layouts.spacer(Sizing.width(base, BorderComponents.spacing), row)
            row.end(true)
            Unit
        }
        1 -> {
            // Closes the path of the outline being built.
            val outline = p1 as Path
            p2 as Size
            p3 as LayoutDirection
            outline.path.close()
            Unit
        }
        2 -> {
            p1 as BoxScope
            val composer = p2 as Composer
            val changed = p3 as Int
            // Bit 0 of changed is passed on as is, and the second argument tests bits 0 and 4
            // together: changed 16 gives 16 and so false, while changed 17 gives 17 and so true.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                IconComposables.icon(
                    com.bumptech.glide.i_2.painterResource(R.drawable.ic_tune, composer),
                    "Preferences", null, 0L, composer, 56, 12
                )
            } else {
                // When the body is not run, skipToGroupEnd keeps the icon emitted on the previous
                // pass.
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            p1 as BoxScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                IconComposables.icon(
                    com.bumptech.glide.i_2.painterResource(R.drawable.ic_search, composer),
                    "Search", null, 0L, composer, 56, 12
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            p1 as BoxScope
            val composer = p2 as Composer
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                Widgets.surfaceBody(0, composer)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            p3 as Int
            composer.startGroup(1133731159)
            // The slot holds the Markers.empty sentinel only before its first write, so the
            // FocusRequester is created once and the same one is returned on every later pass.
            var handleValue = composer.rememberedValue()
            val empty = Markers.empty
            if (handleValue === empty) {
                handleValue = FocusRequester()
                composer.updateRememberedValue(handleValue)
            }
            val handle = handleValue as FocusRequester
            val controller = composer.consume(Locals.focusManager) as FocusManager
            val unit = Unit
            val controllerChanged = composer.changed(controller)
            var effect = composer.rememberedValue()
            // The effect lambda is rebuilt whenever the focus manager instance changes, so it
            // always captures the current manager together with the same remembered requester.
            if (controllerChanged || effect === empty) {
                effect = androidx.lifecycle.m_2(8, controller, handle)
                composer.updateRememberedValue(effect)
            }
            // The effect is keyed on Unit, a key that stays equal from one pass to the next.
            Effects.launched(unit, effect as Function2<Any?, Any?, Any?>, composer)
            val requester = FocusModifiers.requester(handle)
            var listener = composer.rememberedValue()
            // The listener depends on no inputs, so it is created once and reused for the life of
            // this slot.
            if (listener === empty) {
                listener = SingleArgLambda(17)
                composer.updateRememberedValue(listener)
            }
            // The focus requester and change listener are appended after the incoming modifier, so
            // that modifier's own elements still come first.
            val result = modifier.then(
                Relocations.wrap(FocusModifiers.onChanged(requester, listener as Function1<Any?, Unit>))
            )
            // Closes the group opened at the start of this branch, keeping group starts and ends
            // balanced around the remembered slots.
            composer.end(false)
            result
        }
    }
}
