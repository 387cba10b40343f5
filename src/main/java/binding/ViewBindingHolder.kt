package binding

/**
 * What is left of a merged view-binding class: ExportUriDialog only constructs it (kind 14), and
 * it does nothing else.
 */
class ViewBindingHolder(@JvmField val kind: Int)
