package app.dialog

import kotlin.jvm.internal.Lambda

/**
 * kind picks the M() call: 0 uses h(), 1 uses g(), others f().
 */
class SelectionProviderLambda(
    @JvmField val owner: CategoryFilterFragment,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0    -> owner.M().h()
            1    -> owner.M().g()
            else -> owner.M().f()
        }
    }
}
