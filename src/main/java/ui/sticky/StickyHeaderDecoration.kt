/*
 * Draws a copy of the current section's header over the top of a RecyclerView and pushes it up as
 * the next header scrolls in. onDrawOver finds the header for the first visible item in
 * sections.items, binds it into one cached view holder, measures it once into stickyHeight, then
 * draws it at the top or shifted up. onInterceptTouchEvent reads the same stickyHeight, so no
 * touch is intercepted before the first draw.
 */
package ui.sticky

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 在 RecyclerView 顶部绘制当前分组的粘性 header，并拦截落在 header 区域内的按下事件。
 */
class StickyHeaderDecoration(view: RecyclerView, private val adapter: StickyAdapter) : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {

    init {
        view.addOnItemTouchListener(this)
    }

    /**
     * Stays -1 until first measured; it is set once, and later headers reuse that height.
     */
    private var stickyHeight = -1
    /**
     * One holder is created lazily and rebound for every section.
     */
    private var stickyViewHolder: RecyclerView.ViewHolder? = null

    override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {

    }

    override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
        // The intercepted down goes to the empty onTouchEvent, so taps in the header area never
        // reach the list items.
        return event.action == MotionEvent.ACTION_DOWN && event.y <= stickyHeight
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    override fun onDrawOver(canvas: Canvas, view: RecyclerView) {
        val childCount = view.childCount
        val topChild = view.getChildAt(0) ?: return
        val topChildPosition = view.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // 2 为粘性 header 的 viewType
        val currentHeader = stickyViewHolder ?: adapter.createViewHolder(view, 2).also { stickyViewHolder = it }
        val adapterData = (adapter.adapterData as DecorationData).sections
        val firstHeaderPosition = if (adapterData != null) {
            // 从顶部 item 向前查找其所属分组的 header
            var position = topChildPosition
            // For items [Header, A, B, Header, C] and top position 2 the walk stops at 0; with no
            // earlier header it ends at -1.
            while (position >= 0 && adapterData.items[position] !is HeaderItem) {
                position--
            }
            position
        } else {
            0
        }
        if (firstHeaderPosition == -1) {
            return
        } else {
            adapter.bindViewHolder(currentHeader, firstHeaderPosition)
            if (stickyHeight == -1) {
                // With width 1080 and padding 16 per side the spec is 1112, and
                // getChildMeasureSpec takes the padding back off, giving 1080 for a match_parent
                // header.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(view.width + view.paddingLeft + view.paddingRight, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.UNSPECIFIED)

                val params = currentHeader.itemView.layoutParams
                currentHeader.itemView.measure(
                    ViewGroup.getChildMeasureSpec(widthSpec, view.paddingLeft + view.paddingRight, params.width),
                    ViewGroup.getChildMeasureSpec(heightSpec, view.paddingTop + view.paddingBottom, params.height)
                )
                stickyHeight = currentHeader.itemView.measuredHeight
                currentHeader.itemView.layout(0, 0, currentHeader.itemView.measuredWidth, stickyHeight)
            }
        }

        val itemView = currentHeader.itemView
        // The header is laid out at top 0, so with a height of 100 a child whose top is 60 is the
        // first overlapping one.
        val nextHeaderView = (0..<childCount)
            .find { view.getChildAt(it).top > itemView.top && view.getChildAt(it).top <= itemView.bottom }
            ?.run(view::getChildAt)

        if (nextHeaderView != null) {
            val nextChildPosition = view.getChildAdapterPosition(nextHeaderView)
            if (nextChildPosition != RecyclerView.NO_POSITION
                && (adapter.adapterData as DecorationData).sections?.items?.get(nextChildPosition) is HeaderItem
            ) {
                if (nextChildPosition == 0) {
                    return
                }
                canvas.save()
                // A top of 60 minus a height of 100 translates by -40, sliding the header up as
                // the next one arrives.
                val offsetTop = nextHeaderView.top.toFloat() - itemView.height
                canvas.translate(0f, offsetTop)
                itemView.draw(canvas)
                canvas.restore()
                return
            }
        }
        canvas.save()
        canvas.translate(0f, 0f)
        itemView.draw(canvas)
        canvas.restore()
    }
}
