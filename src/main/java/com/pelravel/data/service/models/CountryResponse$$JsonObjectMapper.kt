/*
 * Converts CountryResponse to and from JSON with Jackson's streaming API. parse reads one JSON
 * object key by key into a fresh instance through parseField, and serialize writes the same keys
 * back; selected and index are neither read nor written.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix on the model's class name
class `CountryResponse$$JsonObjectMapper` : JsonMapper<CountryResponse>(){

    override fun parse(parser: JsonParser?): CountryResponse? {
        val instance = CountryResponse()
        // A parser that has not been advanced has no current token yet, so step onto the first
        // one.
        if (parser!!.currentToken == null) {
            parser.nextToken()
        }
        // An array or bare value is skipped whole and yields null instead of an instance.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()

            parseField(instance, fieldName, parser)
            // Skips an object or array value that parseField left unread, such as one under an
            // unknown key; scalars need no skipping.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(responseInstance: CountryResponse?, fieldName: String?, jsonParser: JsonParser?) {
         if ("country_char_id" == fieldName) {
            responseInstance!!.countryCharId = jsonParser!!.getValueAsString(null)
        } else if ("default_language_id" == fieldName) {
            // JSON null keeps the field null; other tokens go through valueAsInt, which yields 0
            // when the value cannot be read as a number.
            responseInstance!!.defaultLanguageId = if (jsonParser!!.currentToken == JsonToken.VALUE_NULL) null else Integer.valueOf(jsonParser.valueAsInt)
        } else if ("default_phone_code" == fieldName) {
            responseInstance!!.defaultPhoneCode = jsonParser!!.getValueAsString(null)
        } else if ("display_order" == fieldName) {
            responseInstance!!.displayOrder = if (jsonParser!!.currentToken == JsonToken.VALUE_NULL) null else Integer.valueOf(jsonParser.valueAsInt)
        } else if ("is_default" == fieldName) {
            // valueAsBoolean yields false for null or non-boolean tokens, so {"is_default":null}
            // leaves default false.
            responseInstance!!.default = jsonParser!!.valueAsBoolean
        } else if ("id" == fieldName) {
            responseInstance!!.id = if (jsonParser!!.currentToken == JsonToken.VALUE_NULL) null else Integer.valueOf(jsonParser.valueAsInt)
        } else if ("name" == fieldName) {
            responseInstance!!.name = jsonParser!!.getValueAsString(null)
        } else if ("url" == fieldName) {
            responseInstance!!.url = jsonParser!!.getValueAsString(null)
        }
    }

    override fun serialize(responseInstance: CountryResponse?, jsonGenerator: JsonGenerator?, writeStartAndEnd: Boolean) {
         // With writeStartAndEnd false the caller writes these fields inside an object it opened
         // itself.
         if (writeStartAndEnd) {
            jsonGenerator!!.writeStartObject()
        }
        // Null fields are left out instead of being written as JSON null.
        if (responseInstance!!.countryCharId != null) {
            jsonGenerator!!.writeStringField("country_char_id", responseInstance.countryCharId)
        }
        if (responseInstance!!.defaultLanguageId != null) {
            jsonGenerator!!.writeNumberField("default_language_id", responseInstance.defaultLanguageId!!)
        }
        if (responseInstance!!.defaultPhoneCode != null) {
            jsonGenerator!!.writeStringField("default_phone_code", responseInstance.defaultPhoneCode)
        }
        if (responseInstance!!.displayOrder != null) {
            jsonGenerator!!.writeNumberField("display_order", responseInstance.displayOrder!!)
        }
        // default is not nullable, so is_default is always written: an instance whose nullable
        // fields are all null serializes to {"is_default":false}.
        jsonGenerator!!.writeBooleanField("is_default", responseInstance!!.default)
        if (responseInstance!!.id != null) {
            jsonGenerator!!.writeNumberField("id", responseInstance.id!!)
        }
        if (responseInstance!!.name != null) {
            jsonGenerator!!.writeStringField("name", responseInstance.name)
        }
        if (responseInstance!!.url != null) {
            jsonGenerator!!.writeStringField("url", responseInstance.url)
        }
        if (writeStartAndEnd) {
            jsonGenerator!!.writeEndObject()
        }
    }


}
