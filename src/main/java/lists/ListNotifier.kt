package lists

import transforms.ListUpdates

/** Hands list updates on to [callback]. */
class ListNotifier(val callback: ListUpdates)
