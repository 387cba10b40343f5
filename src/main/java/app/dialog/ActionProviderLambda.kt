package app.dialog

import kotlin.jvm.internal.Lambda

/**
 * kind picks the activity member: 0 the view model store, 1 the creation extras, others the factory.
 */
class ActionProviderLambda(
    @JvmField val owner: ActionFilterFragment,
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
