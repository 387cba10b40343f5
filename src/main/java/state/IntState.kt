/*
 * Has a single method, so a lambda returning Int implements it.
 */
package state

/** An int read through [intValue]. */
fun interface IntState {
    fun intValue(): Int
}
