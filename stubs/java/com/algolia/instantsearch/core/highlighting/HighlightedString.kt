// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: a text split into highlighted and plain parts.
package com.algolia.instantsearch.core.highlighting

data class HighlightToken(val content: String, val highlighted: Boolean)

data class HighlightedString(val original: String, val tokens: List<HighlightToken>) {
    val highlightedTokens: List<String> get() = tokens.filter { it.highlighted }.map { it.content }
}

const val DefaultPreTag = "<em>"
const val DefaultPostTag = "</em>"

/** Splits a text tagged by the search engine, e.g. "<em>Hou</em>se" into "Hou" (highlighted) and "se". */
fun String.toHighlightedString(preTag: String = DefaultPreTag, postTag: String = DefaultPostTag): HighlightedString {
    val tokens = mutableListOf<HighlightToken>()
    val original = StringBuilder()
    var index = 0
    while (index < length) {
        val start = indexOf(preTag, index)
        val end = if (start >= 0) indexOf(postTag, start + preTag.length) else -1
        if (start < 0 || end < 0) {
            tokens += HighlightToken(substring(index), false)
            original.append(substring(index))
            break
        }
        if (start > index) {
            tokens += HighlightToken(substring(index, start), false)
            original.append(substring(index, start))
        }
        val part = substring(start + preTag.length, end)
        tokens += HighlightToken(part, true)
        original.append(part)
        index = end + postTag.length
    }
    return HighlightedString(original.toString(), tokens)
}
