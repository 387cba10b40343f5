package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.composeWith

/** String resources for compiled composable code. */
object Strings {
    /** stringResource(id). */
    fun string(id: Int, composer: Composer): String = composeWith(composer) { stringResource(id) }
}
