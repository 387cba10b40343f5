/*
 * Gathers the pieces of a lazy layout's saveable-state holder as plain fields other code can reach
 * directly.
 */
package h0

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Compose foundation's LazySaveableStateHolder: the parent registry, the restored values, the
 * wrapped holder and the keys composed before ([previouslyComposedKeys]).
 */
class LazySaveableStateHolder(
    @JvmField val registry: SaveableStateRegistry,
    @JvmField val restored: Map<String, Any?>,
    @JvmField val holder: SaveableStateHolder
) {
    /**
     * A LinkedHashSet, so keys keep insertion order and each key is held once.
     */
    @JvmField
    val previouslyComposedKeys: MutableSet<Any?> = LinkedHashSet()
}
