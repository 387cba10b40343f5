/*
 * Remembers a composable lambda under an integer key with tracking on, so recompositions reuse one
 * lambda instance; the call runs through composeWith with the given composer.
 */
@file:Suppress("UNCHECKED_CAST")

package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import runtime.composeWith
import androidx.compose.runtime.internal.ComposableLambda

/** Compiled code's remembered composable lambdas. */
object ComposableLambdas {
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composeWith(composer) { rememberComposableLambda(key, true, block) }
}
