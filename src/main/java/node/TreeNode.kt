/*
 * The attachment state and depth of a layout node; DepthComparator orders nodes by depth.
 */
package node

/** compose-ui's LayoutNode as DepthSortedSet sees it: attached or not, and its depth. */
interface TreeNode {
    fun isAttached(): Boolean

    val depth: Int
}
