/*
 * Exposes the empty CreationExtras as a static field for Java callers.
 */
package viewmodel

/** CreationExtras.Empty. */
object EmptyCreationExtras {
    @JvmField
    val INSTANCE: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
