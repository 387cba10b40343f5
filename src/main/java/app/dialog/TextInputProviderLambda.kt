/*
 * Supplies TextInputDialogFragment's ViewModelLazy with its activity's view model store, creation
 * extras or provider factory, chosen by kind.
 */
package app.dialog

import kotlin.jvm.internal.Lambda

class TextInputProviderLambda(
    @JvmField val owner: TextInputDialogFragment,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0    -> owner.requireActivity().viewModelStore
            1    -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
