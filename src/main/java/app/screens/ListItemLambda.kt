/*
 * Lets the list row and the Main screen be passed as one plain four-argument function. kind
 * chooses the content, and first and second hold its inputs: either the items and the click
 * callback, or the navigation controller and the theme state.
 */
@file:Suppress("UNCHECKED_CAST")

package app.screens

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.destinations.InfoDestination
import com.Playmeow.official_app893.R

/**
 * Four-argument composable content chosen by kind. 1: the row of a list (scope, index) for
 * items[index]; a tap hands the item to the click callback. 2: the Main destination (scope, back
 * stack entry): the app's name and the way to the Info destination, applying the theme setting it is handed.
 */
class ListItemLambda(private val kind: Int, private val first: Any, private val second: Any) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, arg: Any?, composer: Any?, changed: Any?): Any? {
        // Any kind other than 1, such as 0 or 2, shows the Main screen.
        when (kind) {
            // arg must be an index inside items, or the lookup throws; the scope argument is not
            // passed on.
            1 -> (listRow as ComposableLambda).invoke((first as List<*>)[arg as Int], second, composer as Composer, 0)
            else -> (mainScreen as ComposableLambda).invoke(first, second, composer as Composer, 0)
        }
        return Unit
    }
}

/**
 * The click modifier comes before padding, so the whole full-width row, padding included, reacts
 * to a tap.
 */
private val listRow: @Composable (Any?, (Any?) -> Unit) -> Unit = { item, onClick ->
    Text(
        text = item.toString(),
        modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp),
    )
}

private val mainScreen: @Composable (NavHostController, State<Int>) -> Unit = { navController, theme ->
    // The theme setting is an AppCompatDelegate night mode (-1 follows the system); ThemedSurface reads the result.
    LaunchedEffect(theme.value) { AppCompatDelegate.setDefaultNightMode(theme.value) }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.app_name))
        // Each tap pushes another Info entry onto the back stack.
        TextButton(onClick = { navController.navigate(InfoDestination) }) {
            Text(stringResource(R.string.main_open_info))
        }
        // When nothing is provided, the default empty content leaves Main with only the name and
        // the button.
        LocalMainContent.current()
    }
}

/** The rest of the Main destination, provided by the activity that hosts the NavHost (the app list). */
val LocalMainContent = compositionLocalOf<@Composable () -> Unit> { {} }
