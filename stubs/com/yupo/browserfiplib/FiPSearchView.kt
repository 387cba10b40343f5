// Stand-in for the find-in-page search view of the com.yupo.browserfiplib library, which no
// registry serves here: a search field over a WebView, with a line that shows the matches found.
// Its search field hands each text change and submit to a TaggedWrapper (tag 3) over this view.
package com.yupo.browserfiplib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.core2.TaggedWrapper

class FiPSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val searchView = SearchView(context)
    private val resultsView = TextView(context)

    /** The page searched; its find results show in the results line. */
    var webView: WebView? = null
        set(value) {
            field = value
            value?.setFindListener { activeMatch, matches, done ->
                if (done) showResults(activeMatch, matches)
            }
        }

    init {
        orientation = HORIZONTAL
        addView(searchView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(resultsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        resultsView.visibility = View.GONE
        searchView.setOnQueryTextListener(TaggedWrapper(3, this))
    }

    fun getSearchView(): SearchView = searchView

    fun clearResults() {
        resultsView.text = ""
    }

    private fun showResults(activeMatch: Int, matches: Int) {
        resultsView.text = if (matches == 0) "0/0" else "${activeMatch + 1}/$matches"
        resultsView.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun getResultsView(view: FiPSearchView): TextView = view.resultsView
    }
}
