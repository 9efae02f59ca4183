/*
 * Converts JobHistoryModel to and from JSON by streaming over a Jackson parser and generator.
 * parse checks that the value is an object, then reads each field name, steps onto its value and
 * hands it to parseField. parseField matches the JSON key and sets one property, and it ignores
 * keys it does not know. serialize writes the same keys back and leaves out null strings and a
 * null pro detail. Both directions pass the two converter fields and the nested ProDetails to
 * shared instances in the companion object.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare resolves mappers by the "<Model>$$JsonObjectMapper" class name.
class `JobHistoryModel$$JsonObjectMapper` : JsonMapper<JobHistoryModel>() {

    /**
     * These converters and the nested mapper are created once, when the class loads, and every
     * parse and serialize call on this mapper shares them.
     */
    companion object {
        @JvmField
        val COM_ARMUT_DATA_SERVICE_MODELS_JOBPROGRESSTYPECONVERTER = JobProgressTypeConverter()

        @JvmField
        val COM_ARMUT_DATA_SERVICE_MODELS_HISTORYITEMCONVERTER = HistoryItemConverter()

        private val proDetailsMapper = LoganSquare.mapperFor(ProDetails::class.java)
    }

    override fun parse(jp: JsonParser): JobHistoryModel? {
        val instance = JobHistoryModel()

        // A fresh parser has no current token yet, so it moves forward once. When this mapper is
        // called for a nested value, the caller has already placed the parser on the value.
        if (jp.currentToken == null) {
            jp.nextToken()
        }

        // A value that is not an object, such as a JSON null or an array, is skipped as a whole
        // and gives null instead of an empty model.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }

        // Each loop reads a field name, moves onto its value and lets parseField read it.
        // skipChildren then moves past any object or array the handler did not read, for example
        // an unknown key holding an object, so that the next nextToken lands on the next field
        // name.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }

        return instance
    }

    override fun parseField(
        instance: JobHistoryModel,
        fieldName: String?,
        jp: JsonParser,
    ) {

        if ("subtext" == fieldName) {
            instance.description = jp.getValueAsString(null)
        } else if ("next_completed_progress_bar" == fieldName) {
            // Jackson's valueAsBoolean gives false for a JSON null, so a null here reads the same
            // as an explicit false.
            instance.hasProgressCompleted = jp.valueAsBoolean
        } else if ("pro_detail" == fieldName) {
            instance.proDetail = proDetailsMapper.parse(jp)
        } else if ("progress_type" == fieldName) {
            instance.progressType = COM_ARMUT_DATA_SERVICE_MODELS_JOBPROGRESSTYPECONVERTER.parse(jp)
        } else if ("title" == fieldName) {
            instance.title = jp.getValueAsString(null)
        } else if ("value_type" == fieldName) {
            instance.valueType = COM_ARMUT_DATA_SERVICE_MODELS_HISTORYITEMCONVERTER.parse(jp)
        }
    }

    override fun serialize(
        `object`: JobHistoryModel,
        jgen: JsonGenerator,
        writeStartAndEnd: Boolean,
    ) {

        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }

        // A null description is left out rather than written as JSON null, and parsing that output
        // leaves the property at its null default.
        if (`object`.description != null) {
            jgen.writeStringField("subtext", `object`.description)
        }

        // This non-nullable Boolean is written in every case, even when it is false.
        jgen.writeBooleanField("next_completed_progress_bar", `object`.hasProgressCompleted)

        if (`object`.proDetail != null) {
            jgen.writeFieldName("pro_detail")
            // Passing true makes the nested mapper write its own braces around the pro detail
            // fields.
            proDetailsMapper.serialize(`object`.proDetail, jgen, true)
        }

        // The converter gets the key and writeFieldName set to true, so it writes both the
        // "progress_type" key and its value.
        COM_ARMUT_DATA_SERVICE_MODELS_JOBPROGRESSTYPECONVERTER.serialize(
            `object`.progressType,
            "progress_type",
            true,
            jgen
        )

        if (`object`.title != null) {
            jgen.writeStringField("title", `object`.title)
        }

        COM_ARMUT_DATA_SERVICE_MODELS_HISTORYITEMCONVERTER.serialize(`object`.valueType, "value_type", true, jgen)

        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }
}
