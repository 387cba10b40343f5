@file:Suppress("UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs the composable [block] on [composer], the way compiled code calls a composable: with the
 * Composer and changed flags as arguments (0: nothing known, so the block always runs).
 */
fun <T> composeWith(composer: Composer, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T)(composer, 0)
