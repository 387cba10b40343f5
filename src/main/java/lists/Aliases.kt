package lists

typealias ItemComparator = androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>
