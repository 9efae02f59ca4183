// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: a HighlightedString as styled text; highlighted
// parts get a copy of the given span (bold by default).
package com.algolia.instantsearch.helper.android.highlighting

import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.algolia.instantsearch.core.highlighting.HighlightedString

fun HighlightedString.toSpannedString(span: ParcelableSpan = StyleSpan(Typeface.BOLD)): SpannedString {
    val builder = SpannableStringBuilder()
    tokens.forEach { token ->
        val start = builder.length
        builder.append(token.content)
        if (token.highlighted && token.content.isNotEmpty()) {
            // one span object marks one range only, so each part gets its own copy
            builder.setSpan(copyOf(span), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return SpannedString(builder)
}

private fun copyOf(span: ParcelableSpan): Any = when (span) {
    is StyleSpan -> StyleSpan(span.style)
    is BackgroundColorSpan -> BackgroundColorSpan(span.backgroundColor)
    is ForegroundColorSpan -> ForegroundColorSpan(span.foregroundColor)
    else -> span
}
