package widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.composeWith

/** Bodies of the app's small widgets. */
object Widgets {
    /** A box's body: the theme's surface over the whole box. */
    fun surfaceBody(changed: Int, composer: Composer) = composeWith(composer) { Surface(Modifier.fillMaxSize()) {} }
}
