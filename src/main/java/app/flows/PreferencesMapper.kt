/*
 * Converts each value from an upstream flow before passing it to a downstream collector, with the
 * conversion chosen by the kind fixed at construction. Kinds 0 and 1 read DataStore Preferences
 * into a PreferencesState or a PreferencesQuery, filling fixed defaults for missing keys. Kind 2
 * unwraps a State and passes on only its data. Kind 3 turns a Compose Size into an image-loading
 * size, and any other kind does the same from layout Constraints; both of these may drop a value
 * instead of emitting it. The upstream value type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.flows

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.Preferences
import coil.size.Dimension
import image.size.Size as CoilSize
import i4.Data
import i4.UnInitialized
import i4.p0_2
import i4.ReadException
import i4.State
import i4.Final
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class PreferencesMapper(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Because kind never changes, every value on one flow takes the same branch.
        when (this.kind) {
            0 -> {
                val value = value as Preferences

                // Missing keys fall back to defaults: system and disabled apps are shown, while
                // their indicators and non-exported activities are hidden.
                val showNonExportedActivities =
                    value[PreferenceKeys.showNonExportedActivities] ?: false
                val showSystemApps = value[PreferenceKeys.showSystemApps] ?: true
                val showSystemAppIndicator =
                    value[PreferenceKeys.showSystemAppIndicator] ?: false
                val showDisabledApps = value[PreferenceKeys.showDisabledApps] ?: true
                val showDisabledAppIndicator =
                    value[PreferenceKeys.showDisabledAppIndicator] ?: false
                // The stored theme is converted with toInt(), giving -1 when the key is absent.
                val theme = value[PreferenceKeys.theme]?.toInt() ?: -1
                // The default ordering is by name, ascending.
                val sortBy = value[PreferenceKeys.sortBy] ?: "name"
                val sortOrder = value[PreferenceKeys.sortOrder] ?: "ASC"
                val state =
                    PreferencesState(
                        sortBy = sortBy,
                        sortOrder = sortOrder,
                        showSystemApps = showSystemApps,
                        showSystemAppIndicator = showSystemAppIndicator,
                        showDisabledApps = showDisabledApps,
                        showDisabledAppIndicator = showDisabledAppIndicator,
                        showNonExportedActivities = showNonExportedActivities,
                        theme = theme
                    )
                downstream.emit(state)
            }

            1 -> {
                // This branch uses the same defaults as kind 0, minus theme and non-exported
                // activities, which the query type does not take.
                val value = value as Preferences

                val showSystemApps = value[PreferenceKeys.showSystemApps] ?: true
                val showSystemAppIndicator =
                    value[PreferenceKeys.showSystemAppIndicator] ?: false
                val showDisabledApps = value[PreferenceKeys.showDisabledApps] ?: true
                val showDisabledAppIndicator =
                    value[PreferenceKeys.showDisabledAppIndicator] ?: false
                val sortBy = value[PreferenceKeys.sortBy] ?: "name"
                val sortOrder = value[PreferenceKeys.sortOrder] ?: "ASC"
                val query =
                    PreferencesQuery(
                        showSystemApps = showSystemApps,
                        showSystemAppIndicator = showSystemAppIndicator,
                        showDisabledApps = showDisabledApps,
                        showDisabledAppIndicator = showDisabledAppIndicator,
                        sortBy = sortBy,
                        sortOrder = sortOrder
                    )

                downstream.emit(query)
            }

            2 -> {
                val value = value as State

                // Only a data state carries a value; a failed state rethrows its error
                when (value) {
                    is ReadException -> {
                        throw value.readException
                    }

                    is Data -> {
                        downstream.emit(value.value)
                    }

                    is UnInitialized -> {
                        // Each remaining state is treated as an internal error; error() throws
                        // IllegalStateException, which ends the flow.
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }

                    is Final -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

                    is p0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            3 -> {
                value as Size

                // An unspecified size means the original size; sizes below half a pixel give none
                val orNull =
                    if (value == Size.Unspecified) {
                        CoilSize.ORIGINAL
                    } else if (value.width >= 0.5 && value.height >= 0.5) {
                        val width = value.width
                        val widthDimension =
                            if (!width.isInfinite() && !width.isNaN()) {
                                Dimension.Pixels(value.width.roundToInt())
                            } else {
                                Dimension.Undefined
                            }
                        val height = value.height
                        val heightDimension =
                            if (!height.isInfinite() && !height.isNaN()) {
                                Dimension.Pixels(value.height.roundToInt())
                            } else {
                                Dimension.Undefined
                            }
                        CoilSize(widthDimension, heightDimension)
                    } else {
                        null
                    }

                // On a null result nothing is emitted, so the upstream value is skipped and
                // downstream only sees usable sizes.
                if (orNull != null) {
                    downstream.emit(orNull)
                }
            }

            else -> {
                value as Constraints

                // Zero constraints give no size; unbounded sides stay undefined
                val it =
                    if (!value.isZero) {
                        val widthDimension =
                            if (value.hasBoundedWidth) {
                                Dimension.Pixels(value.maxWidth)
                            } else {
                                Dimension.Undefined
                            }
                        val heightDimension =
                            if (value.hasBoundedHeight) {
                                Dimension.Pixels(value.maxHeight)
                            } else {
                                Dimension.Undefined
                            }
                        CoilSize(widthDimension, heightDimension)
                    } else {
                        null
                    }

                if (it != null) {
                    downstream.emit(it)
                }
            }
        }
    }
}
