/*
 * Runs one suspended step picked by caseIndex: either a DataStore edit that stores value through
 * PendingStateLambda, or a scroll request on a SyncWorker's scroll host that goes to value.
 */
@file:Suppress("UNCHECKED_CAST")

package app.flows

import app.core.ScrollToItemBlock
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.scroll.PendingStateLambda
import work.SyncWorker
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

/**
 * Cases 0-2 store [value] through [PendingStateLambda]; any other case hands [value]
 * to the state held by a [SyncWorker] at default priority.
 */
class TaskLaunchLambda(
    val owner: Any?,
    val value: Int,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // The PendingStateLambda index is the case index plus one, so case 0 passes 1 and case
            // 2 passes 3.
            0 -> (owner as NodeUpdate).dataStore.edit(PendingStateLambda(value, null, 1) as suspend (MutablePreferences) -> Unit)
            1 -> (owner as NodeUpdate).dataStore.edit(PendingStateLambda(value, null, 2) as suspend (MutablePreferences) -> Unit)
            2 -> (owner as NodeUpdate).dataStore.edit(PendingStateLambda(value, null, 3) as suspend (MutablePreferences) -> Unit)
            else -> {
                val state = (owner as SyncWorker).scrollHost.b
                // At Default priority this scroll cancels a running Default scroll but waits
                // behind a UserInput one.
                state.scroll(MutatePriority.Default, ScrollToItemBlock(state, value, null, 1))
            }
        }
    }
}
