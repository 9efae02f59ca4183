/*
 * Renders one search hit as a clickable row: bind puts the item's highlighted title into the row's
 * text view and sends row clicks to the caller's callback with that same item. The title goes
 * through Algolia's toSpannedString, then through Html.fromHtml, and StyleSpan ranges from the
 * first result are copied as bold spans onto the second.
 */
package com.pelravel.armutha.components

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.algolia.instantsearch.helper.android.highlighting.toSpannedString
import com.pelravel.armutha.R
import timber.log.Timber

class HighlightingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Runs on every bind and replaces the click listener, so a recycled row always reports the
     * item it currently shows.
     */
    fun bind(algoliaServiceItem: AlgoliaServiceItem, callback: (AlgoliaServiceItem) -> Unit) {
        val textView = view.findViewById<TextView>(R.id.textViewItem)
        bindHighlightedTitle(algoliaServiceItem = algoliaServiceItem, textView = textView)
        view.setOnClickListener { callback.invoke(algoliaServiceItem) }
    }

    private fun bindHighlightedTitle(
        algoliaServiceItem: AlgoliaServiceItem,
        textView: TextView
    ) {
        val highlightSpan: SpannedString? = algoliaServiceItem.highlightedTitle?.toSpannedString()
        var highlightedText: CharSequence? = highlightSpan
        // With no highlighted title, the `!!` below throws inside this try; the exception is only
        // logged and the text view is set to null.
        try {
            val boldText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // toString drops the spans, so only the plain characters are parsed again as HTML;
                // the SDK check picks the flagged overload from Android N on.
                SpannableString(Html.fromHtml(highlightedText.toString(), Html.FROM_HTML_MODE_LEGACY))
            } else {
                SpannableString(Html.fromHtml(highlightedText.toString()))
            }
            // Highlighted parts are shown in bold instead of with a background color
            for (span in highlightSpan!!.getSpans(0, highlightSpan.length, StyleSpan::class.java)) {
                // Offsets read from the first spanned text are applied unchanged to the re-parsed
                // text.
                val start = highlightSpan.getSpanStart(span)
                val end = highlightSpan.getSpanEnd(span)
                boldText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            highlightedText = boldText
        } catch (e: Exception) {
            Timber.d(e)
        }
        textView.text = highlightedText
    }
}
