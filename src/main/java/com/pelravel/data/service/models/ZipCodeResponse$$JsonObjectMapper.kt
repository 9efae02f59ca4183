/*
 * Converts ZipCodeResponse to and from JSON for LoganSquare using Jackson's streaming parser and
 * generator. parse walks the tokens of one object, moves to each value and hands its key to
 * parseField, which fills the matching nullable property. serialize writes only the properties
 * that are not null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare finds this mapper by the "$$JsonObjectMapper" class name suffix.
class `ZipCodeResponse$$JsonObjectMapper` : JsonMapper<ZipCodeResponse>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): ZipCodeResponse? {
        val instance = ZipCodeResponse()
        // A fresh parser has no current token yet, so step to the first one before checking for
        // START_OBJECT.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Input that is not an object, such as an array, a scalar or null, is skipped whole and
        // gives null instead of an instance.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val currentName = parser.currentName
            // Move from the key to its value so parseField reads the value token.
            parser.nextToken()
            parseField(instance, currentName, parser)
            // This steps past a nested object or array under the key, even if parseField ignored
            // it, so the loop stays aligned on the next key; on a scalar it does nothing.
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ZipCodeResponse, name: String?, parser: JsonParser) {
        // A key matching no branch is ignored, and a repeated key overwrites the earlier value.
        when {
            "area_level2_id" == name -> {
                // JSON null becomes Kotlin null; other tokens go through Jackson's coercion, so a
                // string "12" gives 12 and text that is not a number gives 0.
                instance.areaLevel2Id = if (parser.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsInt
            }
            "area_level3_id" == name -> {
                instance.areaLevel3Id = if (parser.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsInt
            }
            "area_level3_name" == name -> {
                // Gives null for JSON null and for an object or array; a number comes back as its
                // text.
                instance.areaLevel3Name = parser.getValueAsString(null)
            }
            "country_id" == name -> {
                instance.countryId = if (parser.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsInt
            }
            "latitude" == name -> {
                instance.latitude = if (parser.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsDouble
            }
            "longitude" == name -> {
                instance.longitude = if (parser.currentToken == JsonToken.VALUE_NULL) null else parser.valueAsDouble
            }
            "zip_or_postal_code" == name -> {
                instance.zipOrPostalCode = parser.getValueAsString(null)
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ZipCodeResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // Passing false lets a caller write these fields into an object it opened itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null property is left out instead of written as JSON null; parse then leaves it null
        // again.
        if (`object`.areaLevel2Id != null) {
            jsonGenerator.writeNumberField("area_level2_id", `object`.areaLevel2Id!!)
        }
        if (`object`.areaLevel3Id != null) {
            jsonGenerator.writeNumberField("area_level3_id", `object`.areaLevel3Id!!)
        }
        if (`object`.areaLevel3Name != null) {
            jsonGenerator.writeStringField("area_level3_name", `object`.areaLevel3Name)
        }
        if (`object`.countryId != null) {
            jsonGenerator.writeNumberField("country_id", `object`.countryId!!)
        }
        if (`object`.latitude != null) {
            jsonGenerator.writeNumberField("latitude", `object`.latitude!!)
        }
        if (`object`.longitude != null) {
            jsonGenerator.writeNumberField("longitude", `object`.longitude!!)
        }
        if (`object`.zipOrPostalCode != null) {
            jsonGenerator.writeStringField("zip_or_postal_code", `object`.zipOrPostalCode)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
