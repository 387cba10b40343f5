/*
 * Three composable bodies share one Function2 class, chosen by kind and fed through four untyped
 * fields whose meaning depends on the kind. Each secondary constructor fixes the kind and stores
 * its arguments in a kind-specific order, and invoke casts them back in that order. Kind 0
 * forwards to an item layout and kind 1 forwards to an app row. Kind 2 renders the sort and filter
 * panel: a full-width column holding a sort-field choice row, a sort-order choice row, toggle rows
 * for system and disabled apps, and a switch for non-exported activities. Every callback in that
 * panel is kept in a remembered slot and rebuilt only when its captured inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.border

import apps.AppEntry
import com.Playmeow.official_app893.R
import composables.Lambdas
import filter.FilterOptions
import filter.FilterParts
import filter.SelectionCallback
import filter.ToggleCallback
import filter.ToggleLabel
import handlers.FilterToggle
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies
import layout.Layouts
import layout.RowPolicies
import androidx.compose.foundation.layout.fillMaxWidth
import model.AppFilter
import node.NodeOps
import resources.Strings
import runtime.Markers
import runtime.Updates
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Private, so instances come only from the constructors below, each of which pairs kind with the
 * field order that invoke expects.
 */
class SortFilterContent private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: Any?,
    @JvmField val onClick: Any?,
    @JvmField val shapes: Any?,
    @JvmField val state: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 2 stores the modifier, the change callback, the done callback and the filter in
     * declaration order.
     */
    constructor(modifier: Modifier, onClick: Function1<*, *>, shapes: Function0<*>, state: AppFilter) :
        this(2, modifier, onClick, shapes, state)

    /**
     * Kind 1 keeps the entry in modifier, the label in onClick, the row modifier in shapes and the
     * callback in state; flags is not stored.
     */
    constructor(entry: AppEntry, label: String, modifier: Modifier, onChange: Function1<*, *>, flags: Int) :
        this(1, entry, label, modifier, onChange)

    /**
     * Kind 0 keeps trailing in onClick and style in shapes, the reverse of their parameter order;
     * flags is not stored.
     */
    constructor(content: ComposableLambda, style: TextStyle, trailing: ComposableLambda, insets: PaddingValues, flags: Int) :
        this(0, content, trailing, style, insets) {
        val spacing = Dimens.defaultSpacing
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val content = modifier as ComposableLambda
            val style = shapes as TextStyle
            val trailing = onClick as ComposableLambda
            val spacing = Dimens.defaultSpacing
            val insets = state as PaddingValues
            val composer = p1 as Composer
            p2 as Int
            // p2 is only cast, and the call receives its flags from Updates.changedFlags(1)
            // instead.
            BorderComponents.itemLayout(content, style, trailing, insets, composer, Updates.changedFlags(1))
            Unit
        }
        1 -> {
            val entry = modifier as AppEntry
            val label = onClick as String
            val rowModifier = shapes as Modifier
            val callback = state as Function1<Any?, Unit>
            val composer = p1 as Composer
            p2 as Int
            FilterParts.appRow(entry, label, rowModifier, callback, composer, Updates.changedFlags(1))
            Unit
        }
        else -> {
            val outer = modifier as Modifier
            val onChange = onClick as Function1<Any?, Unit>
            val onDone = shapes as Function0<Unit>
            val filter = state as AppFilter
            val composer = p1 as Composer
            val changed = p2 as Int
            val orders = FilterOptions.sortOrders
            val fields = FilterOptions.sortFields
            // changedFlag is false only when the low two bits are exactly 2: changed 2 gives
            // false, while 0 and 3 give true. force carries bit 0 alone.
            val changedFlag = (changed and 3) != 2
            val force = changed and 1
            val applier = composer.applier
            if (composer.shouldExecute(changedFlag, force)) {
                val columnModifier = outer.fillMaxWidth()
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, composer, 0)
                // The mask keeps the upper half zero, so the fold returns the composer's key hash
                // unchanged, for example -1 becomes 0xFFFFFFFFL, which folds back to -1.
                val columnHash = composer.compoundKeyHash.toLong() and 0xffffffffL
                val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                val columnLocals = composer.currentCompositionLocalMap
                val columnContent = composer.materialize(columnModifier)
                val columnFactory = NodeOps.create
                composer.startReusableNode()
                // Every node started here is closed by a matching composer.endNode() before the
                // else branch.
                if (composer.inserting) composer.createNode(columnFactory) else composer.useNode()
                Updates.update(columnPolicy, NodeOps.setPolicy, composer)
                Updates.update(columnLocals, NodeOps.setLocals, composer)
                Updates.update(columnKeyHash, NodeOps.setKeyHash, composer)
                Updates.reconcile(composer, NodeOps.checkNode)
                Updates.update(columnContent, NodeOps.setModifier, composer)
                // The header label gets no modifier of its own and sits first in the column.
                LabelComponents.label(
                    Strings.string(R.string.filter_header_sort_by, composer),
                    null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                val top = 16f
                // Every section below uses the same top padding of 16.
                val sortModifier = Layouts.padding(0.0f, top, 0.0f, 13)
                // The labels are resolved inside a replace group, one string lookup per field,
                // into a list sized to match the field count.
                composer.startReplaceGroup(930536153)
                val sortLabels = ArrayList<String>(fields.size)
                for (item in fields) {
                    // Each field is a Pair. Its second value is the string resource id shown as
                    // the label, and its first value is compared with filter.sortBy.
                    sortLabels.add(Strings.string(((item as Pair<*, *>).second as Number).toInt(), composer))
                }
                composer.endReplaceGroup()
                // Stays at -1 when filter.sortBy matches no field, so choiceRow then receives
                // -1 as the selection.
                var selectedIndex = -1
                for (j in fields.withIndex()) {
                    // Only the first match counts: if sortBy equals the first value of the second
                    // field, selectedIndex becomes 1 and the loop stops there, so duplicate values
                    // resolve to the earliest.
                    if ((j.value as Pair<*, *>).first == filter.sortBy) { selectedIndex = j.index; break }
                }
                // Using or rather than || makes both changedInstance checks run on every pass, so
                // the slots they record stay at the same positions between compositions.
                val sortChanged = composer.changedInstance(onChange) or composer.changedInstance(onDone)
                var sortCallback = composer.rememberedValue()
                val empty = Markers.empty
                if (sortChanged || sortCallback === empty) {
                    // The last argument is 0 here and 1 in the order row; it is the only
                    // difference between the two selection callbacks.
                    sortCallback = SelectionCallback(onChange, onDone, 0)
                    composer.updateRememberedValue(sortCallback)
                }
                // choiceRow gets the resolved labels and the matched index, and reports picks
                // through the remembered callback.
                Widgets.choiceRow(
                    sortModifier, sortLabels, selectedIndex, null,
                    sortCallback as Function1<Any?, Unit>, composer, 6
                )
                val orderModifier = Layouts.padding(0.0f, top, 0.0f, 13)
                composer.startReplaceGroup(930566649)
                val orderLabels = ArrayList<String>(orders.size)
                // Same as the sort-field list, but drawn from sortOrders.
                for (item in orders) {
                    orderLabels.add(Strings.string(((item as Pair<*, *>).second as Number).toInt(), composer))
                }
                composer.endReplaceGroup()
                var selectedIndex2 = -1
                for (j in orders.withIndex()) {
                    // Matches filter.sortOrder against the first value of each order pair; it
                    // stays at -1 when nothing matches.
                    if ((j.value as Pair<*, *>).first == filter.sortOrder) { selectedIndex2 = j.index; break }
                }
                val orderChanged = composer.changedInstance(onChange) or composer.changedInstance(onDone)
                var orderCallback = composer.rememberedValue()
                if (orderChanged || orderCallback === empty) {
                    orderCallback = SelectionCallback(onChange, onDone, 1)
                    composer.updateRememberedValue(orderCallback)
                }
                Widgets.choiceRow(
                    orderModifier, orderLabels, selectedIndex2, null,
                    orderCallback as Function1<Any?, Unit>, composer, 6
                )
                // Section label for the system-apps toggle, padded like the choice rows above it.
                LabelComponents.label(
                    Strings.string(R.string.filter_system_apps_title, composer),
                    Layouts.padding(0.0f, top, 0.0f, 13), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    composer, 48, 0, 131068
                )
                val systemModifier = Layouts.padding(0.0f, top, 0.0f, 13)
                val start = Arrangement.Start
                val centerVertically = Alignment.CenterVertically
                val systemPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 0)
                val systemHash = composer.compoundKeyHash.toLong() and 0xffffffffL
                val systemKeyHash = (systemHash xor (systemHash ushr 32)).toInt()
                val systemLocals = composer.currentCompositionLocalMap
                val systemContent = composer.materialize(systemModifier)
                // The node factory and the setter lambdas are held in locals here and reused
                // unchanged for the disabled-apps row below.
                val rowFactory = NodeOps.create
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(rowFactory) else composer.useNode()
                val setPolicy = NodeOps.setPolicy
                Updates.update(systemPolicy, setPolicy, composer)
                val setLocals = NodeOps.setLocals
                Updates.update(systemLocals, setLocals, composer)
                val setKeyHash = NodeOps.setKeyHash
                Updates.update(systemKeyHash, setKeyHash, composer)
                val checkNode = NodeOps.checkNode
                Updates.reconcile(composer, checkNode)
                val setModifier = NodeOps.setModifier
                Updates.update(systemContent, setModifier, composer)
                val inner = 8f
                // The toggle inside the row gets 8 of padding on every side.
                val systemToggleModifier = Layouts.paddingAll(inner)
                val showSystem = filter.showSystemApps
                // filter is part of the change check because ToggleCallback captures it; without
                // this check a new filter would still be served by a callback holding the old one.
                val systemChanged = composer.changedInstance(onChange) or composer.changedInstance(filter) or
                    composer.changedInstance(onDone)
                var systemToggle = composer.rememberedValue()
                if (systemChanged || systemToggle === empty) {
                    systemToggle = ToggleCallback(onChange, filter, onDone, 0)
                    composer.updateRememberedValue(systemToggle)
                }
                // The toggle shows the current showSystemApps value, and its label content is
                // remembered from ToggleLabel with index 0.
                BorderComponents.toggleRow(
                    showSystem, systemToggle as Function0<Unit>, systemToggleModifier,
                    Lambdas.remembered(-1556197986, ToggleLabel(filter, 0), composer),
                    FilterParts.systemAppsLabel, composer, 196992
                )
                // Closes the system-apps row, so the next label is placed back in the column.
                composer.endNode()
                LabelComponents.label(
                    Strings.string(R.string.filter_disabled_apps_title, composer),
                    Layouts.padding(0.0f, top, 0.0f, 13), 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    composer, 48, 0, 131068
                )
                // The disabled-apps row repeats the system-apps row, reading showDisabledApps and
                // passing 1 to ToggleCallback and ToggleLabel.
                val disabledModifier = Layouts.padding(0.0f, top, 0.0f, 13)
                val disabledPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 0)
                val disabledHash = composer.compoundKeyHash.toLong() and 0xffffffffL
                val disabledKeyHash = (disabledHash xor (disabledHash ushr 32)).toInt()
                val disabledLocals = composer.currentCompositionLocalMap
                val disabledContent = composer.materialize(disabledModifier)
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(rowFactory) else composer.useNode()
                Updates.update(disabledPolicy, setPolicy, composer)
                Updates.update(disabledLocals, setLocals, composer)
                Updates.update(disabledKeyHash, setKeyHash, composer)
                Updates.reconcile(composer, checkNode)
                Updates.update(disabledContent, setModifier, composer)
                val disabledToggleModifier = Layouts.paddingAll(inner)
                val showDisabled = filter.showDisabledApps
                val disabledChanged = composer.changedInstance(onChange) or composer.changedInstance(filter) or
                    composer.changedInstance(onDone)
                var disabledToggle = composer.rememberedValue()
                if (disabledChanged || disabledToggle === empty) {
                    disabledToggle = ToggleCallback(onChange, filter, onDone, 1)
                    composer.updateRememberedValue(disabledToggle)
                }
                BorderComponents.toggleRow(
                    showDisabled, disabledToggle as Function0<Unit>, disabledToggleModifier,
                    Lambdas.remembered(943027335, ToggleLabel(filter, 1), composer),
                    FilterParts.disabledAppsLabel, composer, 196992
                )
                // Closes the disabled-apps row.
                composer.endNode()
                // Unlike the two toggles, this switch is placed directly in the column and has no
                // row node of its own.
                val notExportedModifier = Layouts.padding(0.0f, top, 0.0f, 13)
                val showNotExported = filter.showNonExportedActivities
                val notExportedChanged = composer.changedInstance(onChange) or composer.changedInstance(filter) or
                    composer.changedInstance(onDone)
                var notExportedCallback = composer.rememberedValue()
                if (notExportedChanged || notExportedCallback === empty) {
                    // The remembered callback is rebuilt on the same three inputs as the toggles,
                    // since it also captures filter.
                    notExportedCallback = FilterToggle(onChange, filter, onDone, 4)
                    composer.updateRememberedValue(notExportedCallback)
                }
                // Enabled: this switch is where the not-exported setting is changed.
                FilterOptions.switchRow(
                    notExportedModifier, showNotExported, notExportedCallback as Function1<Any?, Unit>,
                    R.string.pref_advanced_not_exported_summary, true, composer, 6
                )
                // This last endNode closes the column started at the top of the branch, so every
                // label, row and switch above is a child of that column.
                composer.endNode()
            } else {
                // When the body is not run, skipToGroupEnd keeps the whole panel emitted on the
                // previous pass.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
