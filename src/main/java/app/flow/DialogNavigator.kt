package app.flow

import d5.i0_2
import d5.l_2
import d5.p0_2
import d5.q0_2
import d5.z_2
import app.flow.e_2
import app.flow.q_2

@p0_2("dialog")
class DialogNavigator : q0_2() {
    fun b() = state

    override fun createDestination(): z_2 {
        e_2.content
        return q_2(this)
    }

    /**
     * Each entry is handed to b().f in list order. navOptions is ignored.
     */
    override fun navigate(
        entries: List<l_2>,
        navOptions: i0_2?,
        navigatorExtras: androidx.navigation.Navigator.Extras?,
    ) {
        entries.forEach { entry ->
            b().push(entry)
        }
    }

    override fun popBackStack(
        popUpTo: l_2,
        savedState: Boolean,
    ) {
        b().popWithTransition(popUpTo, savedState)
        // The index is read after the pop. If popUpTo is absent, indexOf gives -1, so every
        // element is passed to c.
        val popIndex = b().transitionsInProgress.value.indexOf(popUpTo)
        b().transitionsInProgress.value.withIndex().forEach { (index, element) ->
            if (index > popIndex) {
                b().markTransitionComplete(element)
            }
        }
    }
}
