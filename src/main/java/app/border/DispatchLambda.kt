/*
 * One Function1 whose behavior is picked by the kind number fixed at construction, so a single
 * class serves many small callbacks: semantics and focus setup, coroutine context lookups,
 * DataStore migrations and file coordinators, navigation helpers, list state restoring and
 * preference printing. Kinds 2, 8, 10 and 19, and any kind without its own branch, return Unit.
 * Each branch casts its argument to the type it needs, so an argument of the wrong type throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.border

import android.content.Context
import androidx.compose.ui.graphics.CompositingStrategy
import java.io.File
import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.lazy.LazyListState
import androidx.datastore.core.SingleProcessCoordinator
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class DispatchLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * This constructor ignores both arguments and always builds kind 10, whose invoke returns
     * Unit.
     */
    constructor(i: Int, s: Any) : this(10)

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                (p0 as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            1 -> {
                (p0 as SemanticsPropertyReceiver)[SemanticsProperties.Selected] = false
                Unit
            }
            3 -> {
                val scope = p0 as GraphicsLayerScope
                // The setter sets bit 0x8000 of the mutated fields only when the strategy changes to Offscreen.
                if (scope.compositingStrategy != CompositingStrategy.Offscreen) {
                    scope.compositingStrategy = CompositingStrategy.Offscreen
                }
                Unit
            }
            4 -> {
                val element = p0 as CoroutineContext.Element
                // Returns the element only when it is CoroutineDispatcher, and null otherwise.
                if (element is CoroutineDispatcher) element else null
            }
            5 -> {
                val element = p0 as CoroutineContext.Element
                if (element is ExecutorCoroutineDispatcher) element else null
            }
            6 -> {
                val context = p0 as Context
                // Returns two SharedPreferences migrations: one for the "ads_preferences" file and
                // one for the default preferences file named after the package.
                listOf(
                    SharedPreferencesMigration(context, "ads_preferences"),
                    SharedPreferencesMigration(context, context.packageName + "_preferences")
                )
            }
            7 -> null
            9 -> {
                val list = p0 as List<*>
                // Reads the first two list entries as the first visible item index and its scroll
                // offset, e.g. [3, 40] restores item 3 scrolled by 40 px. A list with fewer than
                // two entries throws.
                LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            11 -> {
                val rootProvider = p0 as CreationExtras
                BackStackEntryIdViewModel(rootProvider.createSavedStateHandle())
            }
            12 -> (p0 as NavDestination).id
            13 -> {
                (p0 as NavOptionsBuilder).restoreState = true
                Unit
            }
            14 -> {
                val property = p0 as NavDestination
                val el = property.parent
                // Returns the parent only when its start destination is this one, and kind 15 does the same.
                if (el != null && el.startDestinationId == property.id) el else null
            }
            15 -> {
                val property = p0 as NavDestination
                val el2 = property.parent
                if (el2 != null && el2.startDestinationId == property.id) el2 else null
            }
            16 -> {
                val file = p0 as File
                // The canonical path resolves ".", ".." and symlinks, so different File objects
                // naming the same file give coordinators keyed by the same string.
                val absolutePath = file.canonicalFile.absolutePath
                SingleProcessCoordinator(absolutePath)
            }
            17 -> {
                (p0 as FocusProperties).onExit = { DispatchLambda(18).invoke(this) }
                Unit
            }
            18 -> {
                FocusRequester.Cancel
                Unit
            }
            20 -> p0 as Any
            // Kinds 21 to 26 each pass the character to a different function of InstantKt and
            // return its result unchanged.
            21 -> InstantKt.b(p0 as Char)
            22 -> InstantKt.e(p0 as Char)
            23 -> InstantKt.c(p0 as Char)
            24 -> InstantKt.a(p0 as Char)
            25 -> InstantKt.f(p0 as Char)
            26 -> InstantKt.d(p0 as Char)
            27 -> true
            // Formats one preference as an indented "name = value" line, e.g. a key "count"
            // holding 5 becomes "  count = 5".
            28 -> {
                val entry = p0 as Map.Entry<*, *>
                val value = entry.value
                // Byte arrays are printed element by element, e.g. [1, 2], because their own
                // toString shows no contents. Other values use toString, so a null value prints
                // "null".
                val valueStr = if (value is ByteArray) {
                    value.joinToString(", ", "[", "]")
                } else {
                    entry.value.toString()
                }
                "  " + (entry.key as Preferences.Key<*>).name + " = " + valueStr
            }
            2, 8, 10, 19 -> Unit
            else -> Unit
        }
    }
}
