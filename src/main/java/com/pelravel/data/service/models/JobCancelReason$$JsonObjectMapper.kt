/*
 * Converts JobCancelReason to and from a JSON object with Jackson streaming calls. parse walks the
 * object's keys and hands each value to parseField, which sets answer and reasonId; serialize
 * writes back only the fields that are not null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare finds this mapper by its class name.
class `JobCancelReason$$JsonObjectMapper` : JsonMapper<JobCancelReason>() {

  @Throws(IOException::class)
  override fun parse(jp: JsonParser): JobCancelReason? {
    val instance = JobCancelReason()
    // A fresh parser has no current token yet, so it is advanced once; a parser already on the
    // opening brace is used as it is.
    if (jp.currentToken == null) {
      jp.nextToken()
    }
    // Any input that is not an object is skipped and gives null rather than an empty instance.
    if (jp.currentToken != JsonToken.START_OBJECT) {
      jp.skipChildren()
      return null
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      val fieldName = jp.currentName
      jp.nextToken()
      parseField(instance, fieldName, jp)
      // Skips a nested array or object value so the loop resumes at the next key, which is how
      // unknown keys are passed over.
      jp.skipChildren()
    }
    return instance
  }

  @Throws(IOException::class)
  override fun parseField(obj: JobCancelReason?, fieldName: String, jp: JsonParser) {
    // An explicit JSON null for reason_id becomes null; a missing key leaves the default null.
    when (fieldName) {
      "answer" -> obj!!.answer = jp.getValueAsString(null)
      "reason_id" -> obj!!.reasonId = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.valueAsInt
    }
  }

  /**
   * Passing false for writeStartAndEndObject lets a caller write these fields into an object it
   * opened itself.
   */
  @Throws(IOException::class)
  override fun serialize(obj: JobCancelReason?, jgen: JsonGenerator, writeStartAndEndObject: Boolean) {
    if (writeStartAndEndObject) {
      jgen.writeStartObject()
    }
    if (obj!!.answer != null) {
      jgen.writeStringField("answer", obj!!.answer)
    }
    if (obj!!.reasonId != null) {
      jgen.writeNumberField("reason_id", obj!!.reasonId!!)
    }
    if (writeStartAndEndObject) {
      jgen.writeEndObject()
    }
  }
}
