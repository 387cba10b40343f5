/*
 * Wraps many small callbacks in one Function1: each instance holds a kind code and two captured
 * objects, and invoke switches on kind to cast first, second and the call argument to what that
 * branch expects, then runs it. The branches cover Compose drawing, graphics layers and placement,
 * interaction emits, navigation options, effect setup and teardown, saveable state, snapshot-read
 * invalidation, recomposer shutdown, the activities list screen, and queries, upserts and deletes
 * on the ApplicationModel table. No state is shared between branches or calls; each call sees only
 * the three objects it gets. A kind paired with the wrong objects fails at the first cast, usually
 * with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import activityitems.ItemContentLambda
import activitylist.ActivitiesListAdapter
import activitylist.ItemRecord
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.compose.foundation.lazy.items
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import android.database.SQLException
import kotlinx.coroutines.launch
import android.view.View
import android.widget.Toast
import com.Playmeow.official_app893.R
import com.sdex.activityrunner.app.ActivitiesListActivity
import database.ApplicationModel
import database.ApplicationModelAdapter
import database.ApplicationModelInsertAdapter
import database.SyncConfig
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import gestures.ViewRequest

/**
 * The kind is fixed at construction and picks the branch on every call, so one instance always
 * runs the same code; first and second are captured once, while the invoke argument changes per
 * call and is ignored by the branches that do not read it.
 */
class LambdaDispatcher2 (val kind: Int, val first: Any?, val second: Any?): Function1<Any?, Any?> {
    /**
     * Kinds 0 to 28 have their own branches; any other value, negative ones included, falls
     * through to the final else branch.
     */
    override fun invoke (value: Any?): Any? = when (kind) {
        0 -> {
            val index = first as Path
            val content = second as Brush
            val coroutineScope = value as ContentDrawScope
            // Drawing the content first puts the path on top of it; swapping the two calls would
            // hide the brushed path under the content.
            coroutineScope.drawContent()
            coroutineScope.drawPath(index, content)

            Unit
        }
        1 -> {
            val header = first as Outline.Generic
            val content = second as Brush
            val coroutineScope = value as ContentDrawScope
            coroutineScope.drawContent()
            // Same as kind 0, except that the path comes from the generic outline rather than from
            // a captured Path.
            coroutineScope.drawPath(header.path, content)

            Unit
        }
        2 -> {
            val scrollRequester = first as MutableInteractionSource
            val request = second as Interaction
            // tryEmit does not suspend, so the interaction can be sent from this plain,
            // non-suspending callback.
            scrollRequester.tryEmit(request)
            Unit
        }
        3 -> {
            val pagerState = (first as TaggedHandler).payload as MutableVector<Any?>
            // MutableVector.remove drops only the first matching entry, so a request added twice
            // leaves one copy behind.
            pagerState.remove(second as ViewRequest)
            Unit
        }
        4 -> {
            val orientation = first as b0.d2_2
            val scrollableState = second as b0.f2_2
            val x2 = value as b0.x_2
            // The float x2.a goes on the x axis when the orientation is Horizontal and on the y
            // axis otherwise, and it is negated when x2.b is true; for example a = 5 with b = true
            // on a vertical state gives Offset(0, -5), whose packed Long is passed on.
            orientation.a(
                1,
                ((if (scrollableState.d == Orientation.Horizontal) androidx.compose.ui.geometry.Offset(x2.a, 0f)
                else androidx.compose.ui.geometry.Offset(0f, x2.a)) * (if (x2.b) -1f else 1f)).packedValue
            )

            Unit
        }
        5 -> {
            val motionRecord = first as b0.q2_2
            val onDelta = second as Function1<Any?, Any?>

            val delta = motionRecord.e
            // The stored amount is zeroed before onDelta runs, so any amount added to e during the
            // callback stays there for the next call; e = 12.5 becomes onDelta(12.5) with e left
            // at 0.
            motionRecord.e = 0F
            onDelta(delta)
            Unit
        }
        6 -> {
            val `class` = first as d.b_2
            val cb = second as c.e_2

            val registry = `class`.a
            // A non-null registry takes cb.b directly; only without one does the code build a
            // wrapper from cb.a, record it in callback.a, and add it through b1.
            if (registry != null) {
                registry.addCallback(cb.b)
            } else {
                // Both registry and b being null is treated as impossible and ends in
                // IllegalStateException.
                val b1 = `class`.b ?: throw IllegalStateException("Unreachable")
                val callback = cb.a
                val info = b.x_2(null, callback)
                val wrapper = b.w_2(callback, info)
                callback.a.add(wrapper)
                b1.b().c.addCallback(wrapper)
            }

            // The result carries the same two objects so the matching teardown (tag 0) can reach
            // them later.
            c.OnDisposeResult(0, `class`, cb)
        }
        7 -> {
            val destination = first as NavDestination
            val graph = second as NavController
            val navOptions = value as NavOptionsBuilder
            // The animation builder starts at -1 for enter and exit, and whatever the
            // LambdaDispatcher(11) block leaves in it is then copied into the nav options.
            val navOptionsBuilder = LambdaDispatcher(11)

            val builder = AnimBuilder()
            builder.enter = -1
            builder.exit = -1
            navOptionsBuilder(builder)

            // Only enter and exit are copied; popEnter and popExit stay at whatever navOptions
            // already held.
            navOptions.anim { enter = builder.enter; exit = builder.exit }

            if (destination is NavGraph) {
                // Pop up to the start destination unless the current destination is in the hierarchy
                if (destination.hierarchy.none { it == graph.currentDestination?.parent }) {
                    val startNode = graph.graph
                    // Starting from the controller's root graph, the sequence follows the
                    // LambdaDispatcher(15) step until it yields null, and the id of the last
                    // element becomes the pop target.
                    val startDest = (generateSequence<Any>(startNode, LambdaDispatcher(15)).last() as NavDestination).id
                    val popUpToBuilder = LambdaDispatcher(12)
                    val popUpTo = PopUpToBuilder()
                    popUpToBuilder(popUpTo)
                    // Only the inclusive flag is copied from the PopUpToBuilder filled by
                    // LambdaDispatcher(12); saveState is not carried over.
                    navOptions.popUpTo(startDest) { inclusive = popUpTo.inclusive }
                }
            }

            Unit
        }
        8 -> {
            val state = first as e0.OffsetPxNode
            val placeable = second as Placeable
            val scope = value as Placeable.PlacementScope

            // The offset is packed into one Long with x in the high 32 bits and y in the low 32;
            // 0x0000000A_00000014 unpacks to x = 10, y = 20, and a low half of 0xFFFFFFFF turns
            // back into y = -1 through toInt.
            val position = (state.offset.invoke(scope) as IntOffset).packedValue
            // placeRelativeWithLayer mirrors x in right-to-left layouts, while placeWithLayer
            // keeps the raw x whatever the direction.
            if (state.rtlAware) {
                with(scope) { placeable.placeRelativeWithLayer(
                    (position shr 32).toInt(),
                    (position and 0xffffffffL).toInt()
                ) }
            } else {
                with(scope) { placeable.placeWithLayer(
                    (position shr 32).toInt(),
                    (position and 0xffffffffL).toInt()
                ) }
            }

            Unit
        }
        9 -> {
            val state = first as e0.OffsetNode
            val placeable = second as Placeable
            val scope = value as Placeable.PlacementScope

            // Dp values are turned into pixels with the scope's density on each placement, so a
            // density change is picked up on the next layout pass.
            if (state.rtlAware) {
                with(scope) { placeable.placeRelative(
                    with(scope as Density) { state.x.roundToPx() },
                    with(scope as Density) { state.y.roundToPx() }
                ) }
            } else {
                // The explicit 0F is the zIndex, so this placement has the same stacking order as
                // the right-to-left-aware branch above.
                with(scope) { placeable.place(
                    with(scope as Density) { state.x.roundToPx() },
                    with(scope as Density) { state.y.roundToPx() },
                    0F
                ) }
            }

            Unit
        }
        10 -> {
            val state = first as State<*>
            val flow = second as ComposeNavigator

            c.OnDisposeResult(2, state, flow)
        }
        11 -> {
            val owner = first as NavHostController
            val lifecycle = second as LifecycleOwner

            // the controller moves its lifecycle observer from the old owner to the new one
            owner.setLifecycleOwner(lifecycle)

            e5.EmptyEffectResult()
        }
        12 -> {
            val handlerContext = first as fb.HandlerContext
            val runnable = second as Runnable

            // Removes every pending post of this runnable from the handler's queue; a runnable
            // that has already run is not affected.
            handlerContext.handler.removeCallbacks(runnable)
            Unit
        }
        13 -> {
            val call = first as h0.d_2
            val request = second as h0.e_2

            // Both fields are cleared after use, so a second call finds them null and the safe
            // calls make it do nothing.
            call.w?.release()
            call.w = null
            request.b?.complete(Unit)
            request.b = null
            Unit
        }
        14 -> {
            val pagerState = first as h0.LazySaveableStateHolder
            val position = second

            // The key is dropped from previouslyComposedKeys before the result object is built, so
            // the removal has happened by the time the result is returned.
            pagerState.previouslyComposedKeys.remove(position)
            c.OnDisposeResult(3, pagerState, position)
        }
        15 -> {
            val options = first as SaveableStateRegistry
            val builder = second as SaveableStateHolder
            val env = value as Map<String, Any?>

            // The map passed as value goes in alongside the registry and the holder; one new
            // LazySaveableStateHolder is built on every call.
            h0.LazySaveableStateHolder(options, env, builder)
        }
        16 -> {
            val itemProvider = first as ItemRecord
            val key = second as Function1<Any?, Any?>
            val lazyListScope = value as LazyListScope

            // The item count is read from activities.size once, when this scope block runs; keys
            // come from CapturedLambda(10) and each index is drawn by ItemContentLambda with the
            // captured key function.
            lazyListScope.items(
                itemProvider.activities.size,
                CapturedLambda(10, itemProvider)
            ) { index -> ItemContentLambda(0, itemProvider, key).Content(index) }

            Unit
        }
        17 -> {
            val alpha = first as State<*>
            val scale = second as State<*>

            val layer = value as GraphicsLayerScope
            // The first state drives both scaleX and scaleY and the second drives alpha; each
            // value must be a Number or the cast throws.
            layer.scaleX = (alpha.value as Number).toFloat()
            layer.scaleY = (alpha.value as Number).toFloat()
            layer.alpha = (scale.value as Number).toFloat()

            Unit
        }
        18 -> {
            val ref = first as Ref.BooleanRef
            val item = second

            // Sequence.minus(element): every value but the first one equal to item passes
            if (!ref.element && value == item) {
                // Setting the flag makes every later element equal to item pass; with elements [a,
                // b, a] and item a, the results are false, true, true.
                ref.element = true
                false
            } else {
                true
            }
        }
        19 -> {
            val subscriber = first as o0.c1_2
            val pagerState = second as gb.u_2

            subscriber.k.add(o0.z0_2(value, pagerState))

            Unit
        }
        20 -> {
            val snapshot = first as Set<*>
            val subscriber = second as o0.c1_2

            if (snapshot.contains(value)) {
                val readSet = subscriber.j
                val invalidationSet = subscriber.l
                val recordAt = readSet[value]

                if (recordAt != null) {
                    if (recordAt is androidx.collection.MutableScatterSet<*>) {
                        // Walk the scatter set's metadata and invalidate every occupied slot
                        val elements = recordAt.elements
                        val metadata = recordAt.metadata
                        // Metadata is read in 8-byte groups packed into Longs; lastIndex is the
                        // last group that holds real slots, and a negative value means an empty
                        // table, so the loop is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Groups in which no byte marks an occupied slot are skipped
                                // whole, without looking at their eight bytes.
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // This gives 8 for every group before lastIndex and 7 for the
                                    // group at lastIndex; with lastIndex = 2, groups 0 and 1 scan
                                    // eight slots and group 2 scans seven.
                                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until slotCount) {
                                        // A metadata byte below 128 marks an occupied slot, and (i
                                        // shl 3) + j maps that byte to its index in elements;
                                        // shifting slot right by 8 moves the next byte into place.
                                        if ((slot and 0xffL) < 128L) {
                                            invalidationSet.add(elements[(i shl 3) + j] as gb.u_2)
                                        }
                                        slot = slot shr 8
                                    }
                                    // A short count only happens on the last group, so the scan
                                    // stops there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    } else {
                        // A single reader is stored directly rather than in a set, so it is added
                        // as is.
                        invalidationSet.add(recordAt as gb.u_2)
                    }
                }
            }

            Unit
        }
        21 -> {
            val composition = first as ControlledComposition
            // value!! throws on a null value before anything is recorded, so neither the
            // composition nor the optional set is touched.
            val recordsAt = second as MutableScatterSet<Any?>?

            composition.recordWriteOf(value!!)
            recordsAt?.add(value)

            Unit
        }
        22 -> {
            val coroutine = first as o0.RecomposerShutdownState
            val cause = second as Throwable?
            val ex = value as Throwable?

            synchronized(coroutine.stateLock) {
                // A non-CancellationException from value is attached to the cause as suppressed;
                // with a null cause nothing is attached and closeCause becomes null.
                if (cause != null) {
                    if (ex != null) {
                        val suppressed = if (ex is CancellationException) null else ex
                        if (suppressed != null) {
                            cause.addSuppressed(suppressed)
                        }
                    }
                }

                // closeCause and the ShutDown state are both written while stateLock is held, so a
                // reader that takes the same lock sees them change together.
                coroutine.closeCause = cause
                val state = coroutine.state

                state.value = Recomposer.State.ShutDown
            }

            Unit
        }
        23 -> {
            val activity = first as ActivitiesListActivity
            val holder = second as ActivitiesListAdapter
            val record = value as ItemRecord
            val appInfo = record.application
            val activities = record.activities

            // A record without application data shows a toast naming the package, then closes the
            // screen.
            if (appInfo == null) {
                Toast.makeText(
                    activity, activity.getString(
                        R.string.activities_list_failed_loading,
                        activity.appPackageName
                    ), Toast.LENGTH_LONG
                ).show()

                activity.finish()
            } else {
                activity.applicationModel = appInfo
                activity.setTitle(appInfo.name)

                val activitiesCount = activity.resources.getQuantityString(
                    R.plurals.activities_count,
                    appInfo.activitiesCount, appInfo.activitiesCount
                )

                val subtitle = activity.getString(
                    R.string.app_info_activities_number,
                    activitiesCount, appInfo.exportedActivitiesCount
                )
                activity.supportActionBar?.subtitle = subtitle

                with(activity.binding) {
                    empty.run {
                        // The empty view shows only when the list is empty and no search query is
                        // set, so an empty search result keeps it hidden.
                        visibility =
                            if (activities.isEmpty() && activity.searchQuery == null) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }

                with(holder) {
                    application = appInfo

                    // The list goes to the adapter's differ together with a commit callback built
                    // from the activity.
                    listDiffer.submitList(activities, androidx.lifecycle.n0(16, activity))
                }
            }

            Unit
        }
        24 -> {
            val queryOrWhere = first as String
            val where = second as Set<*>
            val db = value as SQLiteConnection

            db.prepare(queryOrWhere).run {
                try {
                    // Elements are bound as text to placeholders 1, 2, 3 and on, in the set's
                    // iteration order, so the query must have one placeholder per element.
                    var _argIndex = 1
                    where.forEach { _item: Any? ->
                        bindText(_argIndex, _item as String)
                        _argIndex++
                    }

                    // Columns are found by name, so their order in the SELECT does not matter, but
                    // a missing column throws before any row is read.
                    val _columnIndexOfPackageName = getColumnIndexOrThrow(this, "packageName")
                    val _columnIndexOfName = getColumnIndexOrThrow(this, "name")
                    val _columnIndexOfActivitiesCount = getColumnIndexOrThrow(this, "activitiesCount")
                    val _columnIndexOfExportedActivitiesCount =
                        getColumnIndexOrThrow(this, "exportedActivitiesCount")
                    val _columnIndexOfSystem = getColumnIndexOrThrow(this, "system")
                    val _columnIndexOfEnabled = getColumnIndexOrThrow(this, "enabled")
                    val _columnIndexOfVersionCode = getColumnIndexOrThrow(this, "versionCode")
                    val _columnIndexOfVersionName = getColumnIndexOrThrow(this, "versionName")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(this, "updateTime")
                    val _columnIndexOfInstallTime = getColumnIndexOrThrow(this, "installTime")
                    val _columnIndexOfInstallerPackage = getColumnIndexOrThrow(this, "installerPackage")
                    val _result = ArrayList<ApplicationModel>()
                    // Each step reads one row; stored integers become booleans through != 0, and
                    // only name and installerPackage may be null.
                    while (step()) {
                        _result.add(ApplicationModel(
                            packageName = getText(_columnIndexOfPackageName),
                            name = if (isNull(_columnIndexOfName)) null
                            else getText(_columnIndexOfName),
                            activitiesCount = getLong(
                                _columnIndexOfActivitiesCount
                            ).toInt(),
                            exportedActivitiesCount = getLong(
                                _columnIndexOfExportedActivitiesCount
                            ).toInt(),
                            system = getLong(_columnIndexOfSystem).toInt() != 0,
                            enabled = getLong(_columnIndexOfEnabled).toInt() != 0,
                            versionCode = getLong(
                                _columnIndexOfVersionCode
                            ),
                            versionName = getText(_columnIndexOfVersionName),
                            updateTime = getLong(_columnIndexOfUpdateTime),
                            installTime = getLong(_columnIndexOfInstallTime),
                            installerPackage = if (isNull(_columnIndexOfInstallerPackage)) null
                            else getText(_columnIndexOfInstallerPackage)
                        ))
                    }

                    _result
                } finally {
                    // The statement is closed in finally, so it is released even when a column
                    // lookup or a row read throws.
                    close()
                }
            }
        }
        25 -> {
            val repository = first as SyncConfig
            val apps = second as List<*>?

            val db = value as SQLiteConnection

            val upsertAdapter = repository.upsertAdapter
            // A null list does nothing, and a null element is skipped in both the insert path and
            // the update path.
            if (apps != null) {
                for (app in apps) {
                    try {
                        val insertAdapter = upsertAdapter.j as ApplicationModelInsertAdapter
                        if (app == null) {
                            continue
                        }
                        db.prepare(
                            """
        INSERT INTO `ApplicationModel` (`packageName`,`name`,`activitiesCount`,`exportedActivitiesCount`,`system`,`enabled`,`versionCode`,`versionName`,`updateTime`,`installTime`,`installerPackage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)
     """.trimIndent()
                        ).use { statement ->
                            insertAdapter.w0(statement, app)
                            statement.step()
                        }
                    } catch (e: SQLException) {
                        // Fall back to an update only when the insert hit a unique constraint
                        val message = e.message ?: throw e
                        // Only a SQLException whose message contains "unique", "2067" or "1555"
                        // turns into an update; any other error, or one with no message, is
                        // rethrown and ends the loop.
                        if (!message.contains("unique", ignoreCase = true) && !message.contains("2067")
                            && !message.contains("1555")
                        ) {
                            throw e
                        }
                        // The update statement carries a twelfth placeholder for the WHERE
                        // packageName, which the adapter binds along with the eleven columns.
                        val updateAdapter = upsertAdapter.k as ApplicationModelAdapter
                        if (app == null) {
                            continue
                        }
                        db.prepare(
                            """
        UPDATE `ApplicationModel` SET `packageName` = ?,`name` = ?,`activitiesCount` = ?,`exportedActivitiesCount` = ?,`system` = ?,`enabled` = ?,`versionCode` = ?,`versionName` = ?,`updateTime` = ?,`installTime` = ?,`installerPackage` = ? WHERE `packageName` = ?
     """.trimIndent()
                        ).use { statement ->
                            updateAdapter.a(statement, app)
                            statement.step()
                        }
                        getTotalChangedRows(db)
                    }
                }
            }

            Unit
        }
        26 -> {
            val repository = first as SyncConfig
            val apps = second as ArrayList<*>
            val db = value as SQLiteConnection

            val deleteAdapter = repository.deleteAdapter
            // One prepared statement is reused for every element and closed by use when the loop
            // ends or throws.
            db.prepare(
                """
        DELETE FROM `ApplicationModel` WHERE `packageName` = ?
     """.trimIndent()
            ).use { statement ->
                var _result = 0

                for (app in apps) {
                    app?.let {
                        deleteAdapter.a(statement, it)
                        statement.step()
                        // Resetting after each step lets the same statement be bound and run again
                        // for the next package name.
                        statement.reset()
                        // The changed-row count after each delete is added to the total, so the
                        // result is the number of rows removed across all elements, or 0 for an
                        // empty list.
                        _result += getTotalChangedRows(db)
                    }
                }

                _result
            }
        }
        27 -> {
            val adapter = first as CoroutineScope
            val list = second as Transition<Any?>

            // The transition coroutine is launched in the captured scope, and this branch returns
            // at once without waiting for it.
            adapter.launch(block = e5.TransitionEffectBlock(list, null))

            e5.EmptyEffectResult()
        }
        28 -> {
            val holder = first as Transition<Any?>
            val transition = second as Transition<Any?>.TransitionAnimationState<*, *>

            // The animation is added now, and the returned result (tag 6) holds both the
            // transition and the animation state.
            holder.addAnimation(transition)

            c.OnDisposeResult(6, holder, transition)
        }
        else -> {
            val activity = first as y.SeekableTransitionState
            val coroutine = second as CoroutineScope
            // Built from the current thread and the captured scope, then handed to the transition
            // state's A before the result (tag 5) is returned.
            val threadState = y.g1_2(1, Thread.currentThread(), coroutine)
            val lifecycleCoroutineScope = c1.x_2(threadState)
            (activity as y.SeekableTransitionState).A(lifecycleCoroutineScope)

            c3.UnbindScopeEffectResult(5, activity)
        }
    }
}
