/*
 * Wraps Compose runtime internals so that compiled composable code can call them as plain
 * functions. The wrappers cover group start and end, restart-scope registration, composition
 * locals, node updates through Updater on a ComposeUiNode, and effects. Each one runs on the
 * Composer passed in, so it must be called from inside an active composition. A startGroup must be
 * closed by end(false), and a node that was started must be closed by end(true). Lambdas arrive as
 * raw Function types and are cast to the composable or setter shapes Compose expects, so a lambda
 * of the wrong shape fails when it is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer

/** Composer.shouldExecute with the flags first, as compiled code here writes it. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** Composer.defaultsInvalid, called as a function. */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** Ends the node (true) or the replace group (false) that the caller started. */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** The restart block of a recompose scope: set, it hands Compose the (Composer, changed) function to rerun. */
var ScopeUpdateScope.block: Function2<*, *, *>?
    get() = null
    set(value) {
        // Only a non-null block is registered. Assigning null leaves the scope's restart as it
        // was, and the getter always returns null.
        if (value != null) updateScope(value as (Composer, Int) -> Unit)
    }

/** The slot table's "nothing remembered" marker. */
object Composers {
    /**
     * This is the same object as Composer.Empty, so a remembered slot can be compared against it
     * by identity.
     */
    @JvmField
    val Empty: Any = Composer.Empty
}

/** Composer.currentCompositionLocalMap, called as a function. */
fun Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Composer.currentCompositionLocalMap. */
fun Composer.currentLocals(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Starts a replace group (ended by end(false)). */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Sets the node's composite key hash (Updater.set) in the argument order of the app's row code. */
internal fun Updates.updateKeyHash(composer: Composer, keyHash: Int, setter: ComposeUiNode.(Int) -> Unit) =
    Updater<ComposeUiNode>(composer).set(keyHash, setter)

/** Effects of compiled code. */
object Effects {
    /** LaunchedEffect(key) { block }. */
    fun launched(key: Any?, block: Function2<*, *, *>, composer: Composer) = composeWith(composer) {
        // The block is cast to a suspend lambda with a CoroutineScope receiver. LaunchedEffect
        // cancels and relaunches it whenever key changes, and cancels it when it leaves the
        // composition.
        androidx.compose.runtime.LaunchedEffect(key, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}

/** State, node updates and local providers of compiled composable code. */
internal object Composables {
    /**
     * Uses the default structural equality policy, so writing a value equal to the current one
     * does not invalidate readers.
     */
    fun <T> mutableStateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /**
     * The setter is cast to accept Any?. Updater.set runs it on the node only when the node is
     * being inserted or when value differs from the one remembered in the slot.
     */
    fun update(value: Any?, setter: Function2<*, *, *>, composer: Composer) =
        Updater<ComposeUiNode>(composer).set(value, setter as ComposeUiNode.(Any?) -> Unit)

    /** Runs [block] on the node just created (Updater.init). */
    fun initNode(composer: Composer, block: ComposeUiNode.() -> Unit) = Updater<ComposeUiNode>(composer).init(block)

    /** CompositionLocalProvider(value) { content }. */
    fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeWith(composer) { CompositionLocalProvider(value, content as @androidx.compose.runtime.Composable () -> Unit) }
}
