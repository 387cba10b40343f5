/*
 * Renders any text as a static HTML page: the text is HTML-escaped, so markup inside it shows
 * literally, then loaded with no base URL.
 */
package com.sdex.activityrunner.util.highlightjs

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that shows a piece of source text, escaped, in a preformatted block. */
class HighlightJsView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    fun setSource(source: String) {
        // htmlEncode turns <, >, & and quotes into entities, so the text cannot close the code
        // block early.
        val html = "<html><body><pre><code>${TextUtils.htmlEncode(source)}</code></pre></body></html>"
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
