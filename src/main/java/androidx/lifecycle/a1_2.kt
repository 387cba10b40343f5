/*
 * Reads a store owner's internal savedStateHandlesVM; the file-level suppressions make it
 * reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

/** lifecycle-viewmodel-savedstate's SavedStateHandleSupport: [h] is the owner's SavedStateHandlesVM. */
object a1_2 {
    @JvmStatic
    fun h(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
