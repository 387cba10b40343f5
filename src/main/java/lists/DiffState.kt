/*
 * Bundles two lists with the comparator reached through owner.helper.comparator, for one diff
 * pass.
 */
package lists

import androidx.recyclerview.widget.DiffUtil

/** The two lists a differ compares, and the differ ([owner]) whose config holds the comparator. */
class DiffState(val oldItems: List<Any?>, val newItems: List<Any?>, val owner: Owner) {
    class Owner(val helper: Config)

    class Config(val comparator: DiffUtil.ItemCallback<Any>)
}
