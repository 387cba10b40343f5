/*
 * Bundles several unrelated callbacks into one Function1, and caseId picks which one runs. The
 * owner, second and third fields hold the values each case captured, and that case casts them back
 * to its own types. Case 0 checks each frame of a scroll animation and cancels its job when nested
 * scrolling took less than was offered. Cases 1, 2 and 9 register something and return a
 * DisposeAction paired with that registration. Case 3 places children, cases 4 to 7 wire UI
 * events, list content and navigation, case 8 runs a raw SQL query, and the last branch settles a
 * drag.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.scroll

import android.content.Context
import app.channels.ChannelOutcome
import app.compose.ComposableBlock
import app.concurrency.StateLambda
import app.core.CallbackFunction
import app.data.RecordMapper
import app.destinations.InfoDestination
import app.destinations.MainDestination
import app.draggable.AnchorTracker
import app.draggable.DragHelpers
import app.draggable.DragProgress
import app.draggable.DragValueHolder
import app.flows.SettingsUiState
import app.flows.ToggleEvent
import app.intervals.IntervalContent
import app.layout.PlacementPass
import app.lazy.ConstantLambda
import app.lazy.ItemContentLambda
import app.lazy.LazyListItems
import app.lazy.PlaceableItem
import app.navgraph.GraphBuilders
import app.observers.EventObserver
import app.saveable.DisposeAction
import app.saveable.ElementCallback
import app.saveable.SaveableStateStore
import app.screens.ListItemLambda
import app.widgets.VariantLambda
import app.work.TaskQueue
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.Job

class ActionLambda : Function1<Any?, Any?> {

    /**
     * Values 0 through 9 have their own branches in invoke, and any other value falls into the
     * drag-settling branch. The three captured fields must hold the types that branch casts to, or
     * invoke throws ClassCastException.
     */
    val caseId: Int
    val owner: Any?
    val second: Any?
    val third: Any?

    constructor(host: ScrollAnimationHost, animator: ScrollAnimator, job: Job, scope: OuterScrollScope) {
        // Fixes the scroll-animation case and stores the host, job and scope in the slots case 0
        // reads them from.
        caseId = 0
        owner = host
        second = job
        third = scope
    }

    /**
     * Builds any case from its captured values, given in owner, second, third order with the case
     * number last.
     */
    constructor(owner: Any?, second: Any?, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.owner = owner
        this.second = second
        this.third = third
    }

    /**
     * Builds the placement case: owner is the state read after placing, and second and third are
     * the two lists placed in order.
     */
    constructor(holder: MutableState<Any?>, items: ArrayList<*>, extra: List<*>, flag: Boolean) {
        caseId = 3
        owner = holder
        second = items
        third = extra
    }

    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val reference = owner as ScrollAnimationHost
            val job = second as Job
            val outerScope = third as OuterScrollScope
            // p1 is the offset the animation wants to move by in this frame.
            val availableOffset = p1 as Float

            // sign turns the animation offset into the controller's delta. Multiplying by it again
            // below turns the consumed amount back into the animation's units, so the two
            // magnitudes can be compared.
            val sign = if (reference.reverseDirection) 1f else -1f
            val availableOffset1 = sign * availableOffset
            val controller = reference.controller
            // Packs the value onto the controller's axis with the other axis zero, then applies
            // the controller's reverse setting.
            val delta = controller.applyDirectionToOffset(controller.toOffsetOnAxis(availableOffset1))
            val logic = outerScope.controller
            // Dispatches with source 1 through the outer scope's controller and its current scope,
            // then unpacks the consumed amount on the axis.
            val consumed = controller.toFloatOnAxis(
                controller.applyDirectionToOffset(logic.dispatchNestedScroll(logic.currentScope, delta, 1)),
            ) * sign
            // Example: offering 10 and getting 6 back cancels the animation's job, while getting
            // 10 back lets it continue.
            if (Math.abs(consumed) < Math.abs(availableOffset)) {
                val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                    availableOffset + ")"
                val exception = CancellationException(message)
                exception.initCause(null)
                job.cancel(exception)
            }
            Unit
        }
        1 -> {
            val store = owner as SaveableStateStore
            val registry = third as SaveableStateRegistry
            val registries = store.registries
            // A key may hold only one registry at a time, so registering the same key again throws
            // before anything changes.
            if (registries.containsKey(second)) {
                throw IllegalArgumentException("Key " + second + " was used multiple times ")
            }
            // Once a live registry takes over a key, the state saved earlier under that key is
            // dropped.
            store.savedStates.remove(second)
            registries.set(second, registry)
            // Returns a mode 0 DisposeAction over the store, the key and the registry.
            DisposeAction(store, second, registry, 0)
        }
        2 -> {
            val list = owner as SnapshotStateList<Any?>
            val entry = second as NavBackStackEntry
            val tracker = third as Navigator<*>
            // Adds the back stack entry to the observable list, then returns a mode 1
            // DisposeAction that carries the navigator, the entry and the list.
            list.add(entry)
            DisposeAction(tracker, entry, list, 1)
        }
        3 -> {
            val holder: State<Any?> = owner as MutableState<Any?>
            val items = second as ArrayList<*>
            val extra = third as List<*>
            val pass = p1 as PlacementPass
            // isPlacing is true only while the children are placed: first every item in second,
            // then every item in third, each list in order.
            pass.isPlacing = true
            val size = items.size
            for (i in 0 until size) {
                (items[i] as PlaceableItem).place(pass)
            }
            val extraSize = extra.size
            for (i in 0 until extraSize) {
                (extra[i] as PlaceableItem).place(pass)
            }
            pass.isPlacing = false
            // The value read here is discarded; only the access to holder.value happens.
            holder.value
            Unit
        }
        4 -> {
            val onEvent = owner as Function1<Any?, Any?>
            val uiState = second as SettingsUiState
            val onDone = third as Function0<*>
            // Sends the inverse of the current flag, so isEnabled true gives ToggleEvent(false).
            // onDone runs after the event has been sent.
            val toggled = !uiState.isEnabled
            onEvent.invoke(ToggleEvent(toggled))
            onDone.invoke()
            Unit
        }
        5 -> {
            val items = owner as List<*>
            val selection = second as MutableState<Any?>
            val onItemClick = third as Function1<*, *>
            val listScope = p1 as LazyListIntervalContent
            // The header interval is added before the rows, so it comes first in the list.
            val headerContent = StateLambda(3, selection)
            val headerBlock = ComposableBlock(-1098870833, headerContent, true)
            val intervals = listScope.intervals
            val headerKey = ConstantLambda(0, "header")
            val headerType = VariantLambda(7)
            val itemContent = ItemContentLambda(0, headerBlock)
            val itemBlock = ComposableBlock(-857469575, itemContent, true)
            // Adds one interval (count 1) for the header, keyed "header".
            intervals.addInterval(1, IntervalContent(headerKey, headerType, itemBlock, 12))
            val size = items.size
            // There are items.size rows, keyed from items, and each row's content gets items and
            // onItemClick. An empty list shows only the header.
            val keyFactory = CallbackFunction(11, items)
            val rowContent = ListItemLambda(1, items, onItemClick)
            LazyListItems.itemsDefault(listScope, size, keyFactory, ComposableBlock(1892649688, rowContent, true), 4)
            Unit
        }
        6 -> {
            val onClose = owner as CallbackFunction
            val queue = second as TaskQueue
            val onUndelivered = third as ElementCallback
            val cause = p1 as Throwable?
            onClose.invoke(cause)
            val channel = queue.channel
            channel.close(cause)
            // Hands every element still buffered to the undelivered-element callback
            while (true) {
                // The loop ends and returns Unit once tryReceive yields no value.
                val element = ChannelOutcome.valueOrNull(channel.tryReceive()) ?: return Unit
                onUndelivered.invoke(element, cause)
            }
        }
        7 -> {
            val navController = owner as NavHostController
            val routeState = second as State<Any?>
            val context = third as Context
            val builder = p1 as NavGraphBuilder
            // Registers MainDestination first, whose content gets the nav controller and route
            // state, then InfoDestination, whose content gets the context. Neither has a type map
            // or deep links.
            val mainContent = ListItemLambda(2, navController, routeState)
            val mainBlock = ComposableBlock(536765030, mainContent, true)
            val typeMap = emptyMap<Any?, Any?>()
            val deepLinks = emptyList<Any?>()
            GraphBuilders.addDestination(builder, MainDestination::class, typeMap, deepLinks, mainBlock)
            val infoContent = ItemContentLambda(1, context)
            val infoBlock = ComposableBlock(-469987235, infoContent, true)
            val typeMap1 = emptyMap<Any?, Any?>()
            val deepLinks1 = emptyList<Any?>()
            GraphBuilders.addDestination(builder, InfoDestination::class, typeMap1, deepLinks1, infoBlock)
            Unit
        }
        8 -> {
            val sql = owner as String
            val query = second as RoomRawQuery
            val connection = p1 as SQLiteConnection
            // The statement is closed in finally, so it is released even when binding or mapping
            // throws.
            val statement = connection.prepare(sql)
            val list: ArrayList<Any?>
            try {
                // Binds the query's arguments before the first step.
                query.getBindingFunction().invoke(statement)
                list = ArrayList()
                // Each step that returns true is one row mapped to a record. A query with no rows
                // gives an empty list.
                while (statement.step()) {
                    list.add(RecordMapper.fromStatement(statement))
                }
            } finally {
                statement.close()
            }
            list
        }
        9 -> {
            val lifecycleOwner = owner as LifecycleOwner
            val settings = second as LifecycleStartStopEffectScope
            val onEvent = third as Function1<*, *>
            // observerRef is a single slot shared by the observer and the returned dispose action.
            val observerRef = Ref.ObjectRef<Any?>()
            val observer = EventObserver(settings, observerRef, onEvent)
            lifecycleOwner.lifecycle.addObserver(observer)
            // Returns a mode 3 DisposeAction holding the lifecycle owner, the observer just added
            // and the shared slot.
            DisposeAction(lifecycleOwner, observer, observerRef, 3)
        }
        else -> {
            val tracker = owner as AnchorTracker
            val holder = second as DragValueHolder
            val changed = third as Ref.BooleanRef
            val drag = p1 as DragProgress
            // Brings the drag progress in line with the tracker's state before its target is read.
            DragHelpers.sync(drag, tracker.state)
            val target = drag.target
            // Example: if the target is A but resolve returns B, then B is written to the tracker
            // state and the holder, the drag is marked finished, onSettled runs and changed is
            // set. If resolve returns A, nothing changes.
            val resolved = tracker.resolve(target.value)
            if (resolved != target.value) {
                tracker.state.currentValue.value = resolved
                holder.selected.value = resolved
                drag.inProgress.value = false
                drag.onSettled.invoke()
                changed.element = true
            }
            Unit
        }
    }
}
