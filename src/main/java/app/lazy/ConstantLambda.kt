/*
 * Wraps a single value as an index-to-value function.
 */
package app.lazy

/** An item key or content type lambda that gives the same value for every index. */
class ConstantLambda(private val kind: Int, private val value: Any) : (Int) -> Any {
    /**
     * The index is ignored, so every index, in range or not, gets value.
     */
    override fun invoke(index: Int): Any = value
}
