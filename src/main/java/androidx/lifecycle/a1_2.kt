@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

/** lifecycle-viewmodel-savedstate's SavedStateHandleSupport: [h] is the owner's SavedStateHandlesVM, [b]
 * createSavedStateHandle. */
object a1_2 {
    @JvmStatic
    fun h(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM

    /** createSavedStateHandle(): the SavedStateHandle of the view model that [extras] create. */
    @JvmStatic
    fun b(extras: androidx.lifecycle.viewmodel.CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}
