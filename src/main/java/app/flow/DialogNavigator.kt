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
    override fun a(): z_2 {
        e_2.a
        return q_2(this)
    }

    /**
     * Each entry is handed to b().f in list order. navOptions is ignored.
     */
    override fun d(
        entries: List<l_2>,
        navOptions: i0_2?,
    ) {
        entries.forEach { entry ->
            b().f(entry)
        }
    }

    override fun e(
        popUpTo: l_2,
        savedState: Boolean,
    ) {
        b().e(popUpTo, savedState)
        // The index is read after the pop. If popUpTo is absent, indexOf gives -1, so every
        // element is passed to c.
        val popIndex = b().f.c.value.indexOf(popUpTo)
        b().f.c.value.withIndex().forEach { (index, element) ->
            if (index > popIndex) {
                b().c(element)
            }
        }
    }
}
