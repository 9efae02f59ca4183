/*
 * Converts JobSegmentRequest to and from JSON in the same streaming way. parse loops over fields
 * and lets parseField read an "answers" string array and two nullable integers. serialize writes
 * only the fields that are not null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare resolves mappers by the "<Model>$$JsonObjectMapper" class name.
class `JobSegmentRequest$$JsonObjectMapper` : JsonMapper<JobSegmentRequest>() {

    override fun parse(jp: JsonParser): JobSegmentRequest? {
        val instance = JobSegmentRequest()

        if (jp.currentToken == null) {
            jp.nextToken()
        }

        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }

        // Any object or array under an unknown key is skipped after parseField, so the loop stays
        // on field names.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }

        return instance
    }

    override fun parseField(
        instance: JobSegmentRequest,
        fieldName: String?,
        jp: JsonParser,
    ) {

        if ("answers" == fieldName) {
            // Any value that is not an array, a JSON null included, sets answers to null.
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<String>()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(jp.getValueAsString(null))
                }
                instance.answers = collection
            } else {
                instance.answers = null
            }
        } else if ("business_model" == fieldName) {
            // An explicit JSON null gives null. For any other value Jackson's valueAsInt converts
            // it, so the string "7" gives 7 and text that is not a number gives 0.
            instance.businessModel =
                if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
        } else if ("service_id" == fieldName) {
            instance.serviceId =
                if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
        }
    }

    override fun serialize(
        `object`: JobSegmentRequest,
        jgen: JsonGenerator,
        writeStartAndEnd: Boolean,
    ) {

        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }

        // The property is copied into a local so that Kotlin can smart-cast it to non-null for the
        // loop.
        val lsanswers = `object`.answers
        if (lsanswers != null) {
            jgen.writeFieldName("answers")
            jgen.writeStartArray()

            for (answer in lsanswers) {
                // Null elements are dropped, so the list ["a", null] is written as ["a"].
                if (answer != null) {
                    jgen.writeString(answer)
                }
            }
            jgen.writeEndArray()
        }

        if (`object`.businessModel != null) {
            // The `!!` is needed because a mutable var property cannot be smart-cast, even though
            // it was just checked for null.
            jgen.writeNumberField("business_model", `object`.businessModel!!)
        }

        if (`object`.serviceId != null) {
            jgen.writeNumberField("service_id", `object`.serviceId!!)
        }

        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }
}
