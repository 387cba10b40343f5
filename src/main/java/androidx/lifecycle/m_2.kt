/*
 * Runs one of ten small suspend bodies chosen by stateId: attaching or detaching a LiveData
 * observer, starting a lifecycle scope, a blocking model update, reading a manifest into LiveData,
 * an interruptible blocking call, a DataStore version check, copying a Compose state value, a
 * focus request and a preference-migration check. Each call goes through invoke, which first uses
 * create to build a fresh instance and then runs invokeSuspend on that copy. The original object
 * is never changed. Any stateId outside 0 to 8 is treated as 9.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.core.Data
import androidx.datastore.migrations.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences
import androidx.room.util.performBlocking
import app.dialog2.AnimatedFloatHolder
import kotlinx.coroutines.cancel
import app.manifest.ManifestViewModel
import models.ModelRecord
import models.ModelRepository
import models.ModelUpdateTask
import store.ModelStore
import xml.ManifestReader
import javax.xml.transform.TransformerException
import kotlinx.coroutines.CoroutineScope

/**
 * Several suspend lambdas merged into one class; [stateId] selects the body that runs.
 * Bodies 2, 5, 6 and 9 take the invocation argument as [target], the others keep the one given at construction.
 */
class m_2(
    private val stateId: Int,
    private val captured: Any,
    private var target: Any? = null

) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? = create(receiver).invokeSuspend()

    /**
     * Copies the instance so each invocation works on its own target. An unknown id such as 12
     * becomes the preferences body (9), with the receiver as its target.
     */
    fun create(receiver: Any?): m_2 {
        return when (stateId) {
            0, 1, 3, 4, 7, 8 -> m_2(stateId, captured, target)
            2, 5, 6 -> m_2(stateId, captured, receiver)
            else -> m_2(9, captured, receiver)
        }
    }

    suspend fun invokeSuspend(): Any? {
        return when (stateId) {
            0 -> {
                (target as LiveData<Any?>).observeForever(captured as Observer<Any?>)
                Unit
            }
            1 -> {
                (target as LiveData<Any?>).removeObserver(captured as Observer<Any?>)
                Unit
            }
            2 -> {
                val coroutineScope = target as CoroutineScope
                val nu = captured as LifecycleCoroutineScopeImpl
                val registry = nu.lifecycle
                // Only DESTROYED ranks below INITIALIZED, so a destroyed lifecycle cancels the
                // calling scope's context instead of registering the observer.
                if (registry.currentState >= Lifecycle.State.INITIALIZED) {
                    registry.addObserver(nu)
                } else {
                    coroutineScope.coroutineContext.cancel(null)
                }
                Unit
            }
            3 -> {
                val recordRepo = (target as ModelStore).modelManager
                val record = captured as ModelRecord
                val models = arrayOf(record)
                val repo = recordRepo.wrapped as ModelRepository
                // The single record is wrapped in an array, and a copy of that array goes to the
                // update task, which runs as a blocking call on the repository's database.
                performBlocking(repo.database, false, true, ModelUpdateTask(repo, models.copyOf(), 1))
                Unit
            }
            4 -> {
                val me = (target as ManifestViewModel)
                val mc = me.manifestReader
                val mp = captured as String
                var st_: String? = null
                // If the pretty printer raises TransformerException, indentXml is used instead.
                // Any other failure, including one from readManifest or indentXml, is reported,
                // and null is posted.
                try {
                    val sst = mc.readManifest(mp)
                    st_ = try {
                        ManifestReader.prettyPrintXml(sst)
                    } catch (xe: TransformerException) {
                        ManifestReader.indentXml(sst)
                    }
                } catch (t: Exception) {
                    logging.ErrorReporter.shared.report(t)
                }
                // postValue is used so the result can be published from a background thread.
                me.sourceData.postValue(st_)
                Unit
            }
            5 -> {
                val df = captured as Function0<*>
                // runInterruptible runs the block here and interrupts this thread if the job is
                // cancelled ("Blocking call was interrupted due to parent cancellation").
                kotlinx.coroutines.runInterruptible { df.invoke() }
            }
            6 -> {
                val inst = target as androidx.datastore.core.State<*>
                // Yields true only for Data whose version is not newer than the captured one (3
                // against 5 gives true). Any other State kind yields false.
                if (inst is Data<*>) {
                    (inst.version <= (captured as Data<*>).version)
                } else {
                    false
                }
            }
            7 -> {
                (target as AnimatedFloatHolder).floatState.value = ((captured as State<*>).value as Number).toFloat()
                Unit
            }
            8 -> {
                val fr = target as FocusRequester

                // Both sentinel requesters make error throw IllegalStateException before any focus
                // call.
                when {
                    fr === FocusRequester.Cancel -> {
                        error(
                            "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n"
                        )
                    }

                    fr === FocusRequester.Default -> {
                        error(
                            "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n"
                        )
                    }

                }
                // The requester's own search: the first focus target under each of its nodes takes
                // focus (Enter); with no nodes it prints the FocusRelatedWarning.
                fr.requestFocus(FocusDirection.Enter)

                (captured as FocusManager).moveFocus(FocusDirection.Enter)
                Unit
            }
            else -> {
                val keyNames = (target as Preferences).asMap()
                    .keys.map { it.name }
                val keysToMigrate = captured as Set<*>
                // The sentinel is compared by identity, so an equal but distinct set does not
                // count as migrate-all.
                if (keysToMigrate === MIGRATE_ALL_KEYS) {
                    true
                } else {
                    // Gives true when any requested key is absent, for example keys {a, b} against
                    // stored {a}. An empty key set gives false, and a non-String key throws.
                    keysToMigrate.any { !keyNames.contains(it as String) }
                }
            }
        }
    }
}
