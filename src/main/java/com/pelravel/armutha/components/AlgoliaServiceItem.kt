/*
 * Holds one Algolia search hit for a service, read through kotlinx.serialization using the
 * SerialName keys. objectID and _highlightResult fill the Indexable and Highlightable contracts,
 * and highlightedTitle reads the service-name highlight from them.
 */
package com.pelravel.armutha.components

import com.algolia.instantsearch.core.highlighting.HighlightedString
import com.algolia.instantsearch.helper.highlighting.Highlightable
import com.algolia.search.model.Attribute
import com.algolia.search.model.ObjectID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AlgoliaServiceItem(
        @SerialName("ServiceName") val serviceName: String,
        @SerialName("ServiceId") val serviceId: Int,
        @SerialName("ServiceBusinessModel") val ServiceBusinessModel: Int,
        @SerialName("CountryId") val CountryId: Int,
        @SerialName("objectID") override val objectID: ObjectID,
        @SerialName("_highlightResult") override val _highlightResult: JsonObject?
) : Indexable, Highlightable {

        /**
         * Looks up the ServiceName key in _highlightResult, which is the serial name of
         * serviceName and not the Kotlin property name.
         */
        val highlightedTitle: HighlightedString?
                get() = getHighlight(Attribute("ServiceName"))
}
