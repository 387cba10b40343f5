/*
 * Orders layout nodes by depth for a sorted set. Nodes at equal depth are kept apart by identity
 * hash.
 */
package node

/** DepthSortedSet's order: shallower nodes first, ties broken by identity hash. */
class DepthComparator : Comparator<TreeNode> {
    override fun compare(a: TreeNode, b: TreeNode): Int {
        // For example, depths 2 and 5 give a negative result, so the depth-2 node comes first.
        val depthDiff = a.depth.compareTo(b.depth)
        if (depthDiff != 0) return depthDiff
        // Without this tiebreak, two distinct nodes at the same depth would compare equal and a
        // sorted set would keep only one of them.
        return System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }

    companion object {
        @JvmField
        val INSTANCE = DepthComparator()
    }
}
