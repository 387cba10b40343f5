package runtime

import androidx.compose.runtime.Composer

/** Markers of the composer's slot table. */
object Markers {
    /** Composer.Empty: a slot with nothing remembered yet. */
    @JvmField
    val empty: Any = Composer.Empty
}
