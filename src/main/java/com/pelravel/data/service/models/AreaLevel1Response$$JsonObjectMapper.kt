/*
 * Converts AreaLevel1Response to and from JSON for LoganSquare using Jackson's streaming parser
 * and generator. parse walks one JSON object token by token and hands each field name, with the
 * parser on its value, to parseField. parseField matches the name against the known snake_case
 * keys and sets the matching property; unknown keys are ignored. serialize writes only the
 * non-null properties, and it can leave out the braces so the fields go into an object the caller
 * has already opened.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `AreaLevel1Response$$JsonObjectMapper` : JsonMapper<AreaLevel1Response>() {

	override fun parse(jp: JsonParser): AreaLevel1Response? {
		val `object` = AreaLevel1Response()

		// A fresh parser has no current token yet, so one nextToken call moves it to the first
		// token; a parser already mid-stream keeps the token it is on.
		var token = jp.currentToken
		if (token == null) {
			token = jp.nextToken()
		}
		// Input that is not an object, such as a JSON null or an array, gives null; skipChildren
		// moves past an array so the stream stays in step.
		if (token != JsonToken.START_OBJECT) {
			jp.skipChildren()
			return null
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			val fieldName = jp.currentName
			// Moves from the field name to its value token, which parseField reads.
			jp.nextToken()
			parseField(`object`, fieldName, jp)
			// If the value is a nested object or array that parseField did not consume, this skips
			// to its end so the next nextToken lands on the following field name.
			jp.skipChildren()
		}
		return `object`
	}

	override fun parseField(`object`: AreaLevel1Response, fieldName: String?, jp: JsonParser) {
		if ("area_level1_code" == fieldName) {
			// getValueAsString returns the given default of null for a JSON null or a non-scalar
			// value.
			`object`.areaLevel1Code = jp.getValueAsString(null)
		} else if ("area_level1_id" == fieldName) {
			// An explicit JSON null leaves the property null instead of being read as 0 or false;
			// the other numeric and boolean fields follow the same rule.
			`object`.areaLevel1Id = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
		} else if ("area_level1_name" == fieldName) {
			`object`.areaLevel1Name = jp.getValueAsString(null)
		} else if ("country_id" == fieldName) {
			`object`.countryId = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
		} else if ("last_consonant_hard" == fieldName) {
			`object`.lastConsonantHard = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsBoolean else null
		} else if ("last_vowel_a_undotted" == fieldName) {
			`object`.lastVowelAUndotted = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsBoolean else null
		} else if ("latitude" == fieldName) {
			`object`.latitude = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsDouble else null
		} else if ("longitude" == fieldName) {
			`object`.longitude = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsDouble else null
		} else if ("order_id" == fieldName) {
			`object`.orderId = if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
		}
	}

	override fun serialize(`object`: AreaLevel1Response, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject()
		}
		// Null properties are omitted rather than written as JSON null, so parsing the output
		// leaves them null again.
		if (`object`.areaLevel1Code != null) {
			jsonGenerator.writeStringField("area_level1_code", `object`.areaLevel1Code)
		}
		if (`object`.areaLevel1Id != null) {
			jsonGenerator.writeNumberField("area_level1_id", `object`.areaLevel1Id!!.toInt())
		}
		if (`object`.areaLevel1Name != null) {
			jsonGenerator.writeStringField("area_level1_name", `object`.areaLevel1Name)
		}
		if (`object`.countryId != null) {
			jsonGenerator.writeNumberField("country_id", `object`.countryId!!.toInt())
		}
		if (`object`.lastConsonantHard != null) {
			jsonGenerator.writeBooleanField("last_consonant_hard", `object`.lastConsonantHard!!)
		}
		if (`object`.lastVowelAUndotted != null) {
			jsonGenerator.writeBooleanField("last_vowel_a_undotted", `object`.lastVowelAUndotted!!)
		}
		if (`object`.latitude != null) {
			jsonGenerator.writeNumberField("latitude", `object`.latitude!!.toInt())
		}
		if (`object`.longitude != null) {
			jsonGenerator.writeNumberField("longitude", `object`.longitude!!.toInt())
		}
		if (`object`.orderId != null) {
			jsonGenerator.writeNumberField("order_id", `object`.orderId!!.toInt())
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject()
		}
	}

}
