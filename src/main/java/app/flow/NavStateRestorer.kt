/*
 * Restores a navigation controller from a saved Bundle, or for any kind other than 0 hands the
 * argument to g_2.B. For kind 0 the controller comes from d_2.o. The bundle's keys fill its
 * navigator state, back stack, id map, saved back stack states and deep link flag, and the same
 * controller is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.content.Context
import android.os.Bundle

import androidx.savedstate.read
import androidx.navigation.NavBackStackEntryState
import nc.d_2
import p9.h_2

class NavStateRestorer(private val context: Context, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(navState: Any?): Any? {
        when (kind) {
            0 -> {
                // A null bundle skips every restore step and returns the controller untouched.
                val bundle = navState as Bundle?
                val navController = d_2.o(context)
                if (bundle != null) {
                    // The class loader is set first, so saved states read afterwards are
                    // unparcelled with the controller's loader.
                    bundle.classLoader = navController.context.classLoader
                }
                val controllerImpl = navController.controllerImpl
                val backStackStates = controllerImpl.backStackStates
                if (bundle != null) {
                    controllerImpl.navigatorStateToRestore = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                        bundle.read { getSavedState("android-support-nav:controller:navigatorState") } else null
                    controllerImpl.backStackToRestore = if (bundle.containsKey("android-support-nav:controller:backStack"))
                        bundle.read { getSavedStateList("android-support-nav:controller:backStack") }.toTypedArray() else null
                    // Cleared before refilling, so only states from this bundle remain.
                    backStackStates.clear()
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")) {
                        if (bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                                ?: com.bumptech.glide.e_2.keyOrValueNotFoundError("android-support-nav:controller:backStackDestIds")
                            val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                                ?: com.bumptech.glide.e_2.keyOrValueNotFoundError("android-support-nav:controller:backStackIds")
                            // The two arrays pair by index, and an empty id string is stored as
                            // null: dest ids [5, 7] with ids ["a", ""] map 5 to "a" and 7 to null.
                            destIds.forEachIndexed { index, destId ->
                                controllerImpl.backStackMap.put(destId, if (ids[index] != "") ids[index] else null)
                            }
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: com.bumptech.glide.e_2.keyOrValueNotFoundError("android-support-nav:controller:backStackStates")
                        for (stateId in stateIds) {
                            // A state id without its own list key is skipped.
                            if (bundle.read { contains("android-support-nav:controller:backStackStates:$stateId") }) {
                                val savedStates = bundle.read { getSavedStateList("android-support-nav:controller:backStackStates:$stateId") }
                                val deque = ArrayDeque<NavBackStackEntryState>(savedStates.size)
                                for (savedState in savedStates) {
                                    deque.add(NavBackStackEntryState(savedState as Bundle))
                                }
                                backStackStates.put(stateId, deque)
                            }
                        }
                    }
                }
                if (bundle != null) {
                    // Reading with default false and then with default true tells an absent key
                    // from a stored false; either way the flag ends as the stored value, or false
                    // when the key is absent.
                    val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // null when the key is absent
                    val handled: Boolean? = if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else deepLinkHandled
                    navController.deepLinkHandled = handled ?: false
                }
                return navController
            }
            else -> {
                // The argument must be an h_2; the result is always Unit.
                com.bumptech.glide.g_2.B(context, navState as h_2, 6)
                return Unit
            }
        }
    }

}
