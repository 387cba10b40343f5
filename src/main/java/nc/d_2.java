/*
 * Builds a NavHostController with the Compose graph, composable and dialog navigators registered.
 * The graph navigator needs the provider itself, so the provider is read before the three
 * navigators are added. A graph that uses these destination types depends on each navigator being
 * registered before the graph is set.
 */
package nc;

import android.content.Context;

import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

/** Static helpers that the libraries keep to themselves, under the names the callers use. */
public final class d_2 {
    /**
     * The private constructor keeps the holder of static helpers from being instantiated.
     */
    private d_2() {
    }

    /** navigation-compose's createNavController: a NavHostController with the Compose navigators. */
    public static NavHostController o(Context context) {
        NavHostController navController = new NavHostController(context);
        NavigatorProvider provider = navController.getNavigatorProvider();
        // Registered first, with the same provider, so that nested graphs can look up the other
        // navigators.
        provider.addNavigator(new ComposeNavGraphNavigator(provider));
        provider.addNavigator(new ComposeNavigator());
        provider.addNavigator(new DialogNavigator());
        return navController;
    }
}
