/*
 * Reads and writes JobCancelReasonsResponse as a JSON object with Jackson streaming calls,
 * covering only the reason and reason_id keys. The selected, index, showAnswer and answer
 * properties are never read or written here, so a parsed instance keeps their defaults.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare finds this mapper by its class name.
class `JobCancelReasonsResponse$$JsonObjectMapper` : JsonMapper<JobCancelReasonsResponse>() {

  @Throws(IOException::class)
  override fun parse(jp: JsonParser): JobCancelReasonsResponse? {
    val instance = JobCancelReasonsResponse()
    // A fresh parser has no current token yet, so it is advanced once before the object check.
    if (jp.currentToken == null) {
      jp.nextToken()
    }
    // Input that is not an object is skipped and returns null instead of an empty instance.
    if (jp.currentToken != JsonToken.START_OBJECT) {
      jp.skipChildren()
      return null
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      val fieldName = jp.currentName
      jp.nextToken()
      parseField(instance, fieldName, jp)
      // Steps over nested values so the loop lands on the next key, ignoring keys it does not
      // handle.
      jp.skipChildren()
    }
    return instance
  }

  @Throws(IOException::class)
  override fun parseField(obj: JobCancelReasonsResponse?, fieldName: String, jp: JsonParser) {
    // For example, {"reason_id": 3, "reason": null} sets reasonId to 3 and leaves reason null.
    when (fieldName) {
      "reason" -> obj!!.reason = jp.getValueAsString(null)
      "reason_id" -> obj!!.reasonId = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.valueAsInt
    }
  }

  /**
   * Null fields are omitted rather than written as JSON null.
   */
  @Throws(IOException::class)
  override fun serialize(obj: JobCancelReasonsResponse?, jgen: JsonGenerator, writeStartAndEndObject: Boolean) {
    if (writeStartAndEndObject) {
      jgen.writeStartObject()
    }
    if (obj!!.reason != null) {
      jgen.writeStringField("reason", obj!!.reason)
    }
    if (obj!!.reasonId != null) {
      jgen.writeNumberField("reason_id", obj!!.reasonId!!)
    }
    if (writeStartAndEndObject) {
      jgen.writeEndObject()
    }
  }
}
