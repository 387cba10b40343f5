/*
 * A LifecycleOwner placeholder whose lifecycle getter always throws IllegalStateException.
 */
package lifecycle.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The owner LifecycleOwnerLocal gives where no LifecycleOwner was provided. Like the library's
 * default, reading its lifecycle fails.
 */
class LifecycleOwnerFallback : LifecycleOwner {
    /**
     * This throws on every read, so a missing provider surfaces at first use.
     */
    override val lifecycle: Lifecycle
        get() = error("CompositionLocal LocalLifecycleOwner not present")
}
