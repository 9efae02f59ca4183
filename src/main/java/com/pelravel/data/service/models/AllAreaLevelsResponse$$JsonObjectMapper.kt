/*
 * Converts AllAreaLevelsResponse to and from JSON with Jackson's streaming parser and generator,
 * in the form LoganSquare expects. parse checks that the input is an object, then walks it one
 * field at a time and hands each key and its value token to parseField. parseField sets the
 * matching property. serialize writes each non-null property back under the same snake_case keys.
 * Unknown keys are ignored when reading, and input that is not an object yields null rather than
 * an empty response.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare resolves this mapper by its generated class name
class `AllAreaLevelsResponse$$JsonObjectMapper` : JsonMapper<AllAreaLevelsResponse>() {
    /**
     * If the parser has not been advanced yet, its current token is null, so it moves once onto
     * the first token. For any other starting token the value is skipped whole and null is
     * returned; for example, input [1,2] is skipped up to its closing bracket.
     */
    override fun parse(parser: JsonParser): AllAreaLevelsResponse? {
        val response = AllAreaLevelsResponse()
        if (parser.currentToken == null)
            parser.nextToken()
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // Each pass reads a FIELD_NAME, steps onto that field's value, and lets parseField consume
        // it.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(response, fieldName, parser)
            // This is a no-op for scalar values. For an object or array value, such as an unknown
            // "extra": {"a": 1}, it jumps to the matching end token so that the next nextToken
            // lands on the following field name.
            parser.skipChildren()
        }
        return response
    }

    /**
     * Keys must match exactly, and an unmatched key changes nothing. Numeric fields check for an
     * explicit JSON null first, because valueAsInt and valueAsDouble would return 0 for it.
     * getValueAsString(null) yields null for a null token.
     */
    override fun parseField(response: AllAreaLevelsResponse, fieldName: String?, parser: JsonParser) {
        when {
            "area_level1_code" == fieldName -> response.areaLevel1Code = parser.getValueAsString(null)
            "area_level1_id" == fieldName -> response.areaLevel1Id = if (parser.currentToken != JsonToken.VALUE_NULL) parser.valueAsInt else null
            "area_level1_name" == fieldName -> response.areaLevel1Name = parser.getValueAsString(null)
            "area_level2_id" == fieldName -> response.areaLevel2Id = if (parser.currentToken != JsonToken.VALUE_NULL) parser.valueAsInt else null
            "area_level2_name" == fieldName -> response.areaLevel2Name = parser.getValueAsString(null)
            "area_level3_id" == fieldName -> response.areaLevel3Id = if (parser.currentToken != JsonToken.VALUE_NULL) parser.valueAsInt else null
            "area_level3_name" == fieldName -> response.areaLevel3Name = parser.getValueAsString(null)
            "country_id" == fieldName -> response.countryId = if (parser.currentToken != JsonToken.VALUE_NULL) parser.valueAsInt else null
            "latitude" == fieldName -> response.latitude = if (parser.currentToken != JsonToken.VALUE_NULL) parser.valueAsDouble else null
            "longitude" == fieldName -> response.longitude = if (parser.currentToken != JsonToken.VALUE_NULL) parser.valueAsDouble else null
            "zip_code_name" == fieldName -> response.zipCodeName = parser.getValueAsString(null)
            "zip_or_postal_code" == fieldName -> response.zipOrPostalCode = parser.getValueAsString(null)
        }
    }

    /**
     * Passing false for writeStartAndEnd lets a caller write these fields into an object it has
     * already opened. Null properties are left out rather than written as JSON null, so a field
     * that was absent or null on input is absent on output.
     */
    override fun serialize(response: AllAreaLevelsResponse, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (response.areaLevel1Code != null) {
            // The !! is needed after the null check because a mutable var property cannot be
            // smart-cast.
            generator.writeStringField("area_level1_code", response.areaLevel1Code!!)
        }
        if (response.areaLevel1Id != null) {
            generator.writeNumberField("area_level1_id", response.areaLevel1Id!!)
        }
        if (response.areaLevel1Name != null) {
            generator.writeStringField("area_level1_name", response.areaLevel1Name!!)
        }
        if (response.areaLevel2Id != null) {
            generator.writeNumberField("area_level2_id", response.areaLevel2Id!!)
        }
        if (response.areaLevel2Name != null) {
            generator.writeStringField("area_level2_name", response.areaLevel2Name!!)
        }
        if (response.areaLevel3Id != null) {
            generator.writeNumberField("area_level3_id", response.areaLevel3Id!!)
        }
        if (response.areaLevel3Name != null) {
            generator.writeStringField("area_level3_name", response.areaLevel3Name!!)
        }
        if (response.countryId != null) {
            generator.writeNumberField("country_id", response.countryId!!)
        }
        if (response.latitude != null) {
            generator.writeNumberField("latitude", response.latitude!!)
        }
        if (response.longitude != null) {
            generator.writeNumberField("longitude", response.longitude!!)
        }
        if (response.zipCodeName != null) {
            generator.writeStringField("zip_code_name", response.zipCodeName!!)
        }
        if (response.zipOrPostalCode != null) {
            generator.writeStringField("zip_or_postal_code", response.zipOrPostalCode!!)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
