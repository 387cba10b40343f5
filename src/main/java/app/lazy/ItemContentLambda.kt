/*
 * Lets two pieces of composable content be passed around as one plain four-argument function
 * object. kind chooses which content runs, and captured holds what that content needs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.lazy

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.Playmeow.official_app893.R

/**
 * Four-argument composable content chosen by kind. 0: a lazy list item (scope, index) that shows
 * the single-item content it holds. 1: the Info destination (scope, back stack entry): the app's
 * name and version, read through the context it holds.
 */
class ItemContentLambda(private val kind: Int, private val captured: Any) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, arg: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            // The mask 14 keeps only bits 1 to 3 of changed, so the first argument's change bits
            // reach the held content and the index's bits are dropped.
            0 -> (captured as ComposableLambda).invoke(scope, composer as Composer, (changed as Int) and 14)
            else -> (infoScreen as ComposableLambda).invoke(captured, composer as Composer, 0)
        }
        return Unit
    }
}

/**
 * Reads the version from the package manager each time this content composes; a null versionName
 * shows as an empty string.
 */
private val infoScreen: @Composable (Context) -> Unit = { context ->
    val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.app_name))
        Text(stringResource(R.string.info_version, version))
    }
}
