package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import runtime.composeWith
import androidx.compose.runtime.internal.ComposableLambda

/** Composable lambdas for compiled composable code. */
object Lambdas {
    /** rememberComposableLambda(key, tracked = true, block). */
    fun remembered(key: Int, block: Any, composer: Composer): ComposableLambda =
        composeWith(composer) { rememberComposableLambda(key, true, block) }
}
