package node

/** The TreeSet inside compose-ui's DepthSortedSet. */
typealias NodeSet = java.util.TreeSet<TreeNode>
