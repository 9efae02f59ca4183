// Stand-in for InstantSearch Android 2.x (com.algolia:instantsearch-android, not served here; only 1.8.0 is),
// built on the served Algolia Kotlin client 2.1.1: a hit with the engine's _highlightResult, which
// gives each attribute's highlighted value.
package com.algolia.instantsearch.helper.highlighting

import com.algolia.instantsearch.core.highlighting.DefaultPostTag
import com.algolia.instantsearch.core.highlighting.DefaultPreTag
import com.algolia.instantsearch.core.highlighting.HighlightedString
import com.algolia.instantsearch.core.highlighting.toHighlightedString
import com.algolia.search.model.Attribute
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

interface Highlightable {
    val _highlightResult: JsonObject?

    /** The attribute's highlighted value, or null when the hit has none. */
    fun getHighlight(key: Attribute, preTag: String = DefaultPreTag, postTag: String = DefaultPostTag): HighlightedString? {
        val result = _highlightResult?.get(key.raw) as? JsonObject ?: return null
        val value = result["value"] as? JsonPrimitive ?: return null
        return value.content.toHighlightedString(preTag, postTag)
    }
}
