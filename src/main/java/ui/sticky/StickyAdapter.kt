package ui.sticky

import androidx.recyclerview.widget.RecyclerView
import com.maltaisn.icondialog.IconDialogSettings

/**
 * An adapter showing the rows of [adapterData]; [StickyHeaderDecoration] pins the header of the
 * top row'IconDialogSettings section above the list.
 */
abstract class StickyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown, headers among them. */
    var adapterData: DecorationData? = null
}
