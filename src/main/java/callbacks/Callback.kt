/*
 * Invoking it does nothing and returns Unit, whatever kind is.
 */
package callbacks

/** A per-frame animation callback (kind 19: nothing to do per frame). */
class Callback(@JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
    }
}
