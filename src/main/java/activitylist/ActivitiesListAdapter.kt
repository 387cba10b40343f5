/*
 * Binds activity rows from an AsyncListDiffer. New lists go through listDiffer, which diffs them
 * against the current list and notifies this adapter, and every binding and count reads the
 * differ's current list.
 */
package activitylist

import activities.ActivityItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.Playmeow.official_app893.R
import com.bumptech.glide.Glide
import database.ApplicationModel

/** The rows of an app's activities: each shows the activity's icon (Glide, AppIconDecoder type 0), label and class name. */
class ActivitiesListAdapter : RecyclerView.Adapter<ActivitiesListAdapter.Holder>() {
    var application: ApplicationModel? = null
    /**
     * The listener reads this property when the click happens, so setting it after rows are bound
     * still takes effect.
     */
    var onItemClick: (ActivityItem) -> Unit = {}

    val listDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ActivityItem>() {
        // Rows are matched by class name, so two activities sharing a className count as one row
        // to the diff.
        override fun areItemsTheSame(oldItem: ActivityItem, newItem: ActivityItem) =
            oldItem.className == newItem.className

        // Data class equality covers every field, so any changed field rebinds the row.
        override fun areContentsTheSame(oldItem: ActivityItem, newItem: ActivityItem) = oldItem == newItem
    })

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)!!
        val title: TextView = view.findViewById(android.R.id.text1)!!
        val subtitle: TextView = view.findViewById(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_activity, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = listDiffer.currentList[position]
        holder.title.text = item.label
        holder.subtitle.text = item.className
        // Glide is given the ActivityModel itself, so the loader registered for that type picks
        // the icon; binding a recycled view replaces its earlier request.
        Glide.with(holder.icon).load(item).into(holder.icon)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = listDiffer.currentList.size
}
