/*
 * Function objects that build a NavHostController through nc.d_2.o: one makes a fresh controller,
 * the other restores one from saved state.
 */
package navigation

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

/** rememberNavController's factory (kind 0): a NavHostController for [context] with the Compose navigators. */
class CreateLambda(val context: Context, val kind: Int) : Function0<NavHostController> {
    /**
     * Each call builds a new controller; nothing is cached.
     */
    override fun invoke(): NavHostController = nc.d_2.o(context)
}

/** The NavHostController saver's restore (kind 0): a new controller given the saved [Bundle] state. */
class RestoreLambda(val context: Context, val kind: Int) : Function1<Any?, NavHostController> {
    /**
     * The state is restored before the controller is returned. A null saved value passes the cast,
     * while a value that is not a Bundle throws ClassCastException.
     */
    override fun invoke(saved: Any?): NavHostController = nc.d_2.o(context).apply { restoreState(saved as Bundle?) }
}
