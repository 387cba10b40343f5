package ui.sticky

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter showing the rows of [adapterData]; [StickyHeaderDecoration] pins the header of the
 * top row's section above the list.
 */
abstract class StickyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown, headers among them. */
    var adapterData: DecorationData? = null
}
