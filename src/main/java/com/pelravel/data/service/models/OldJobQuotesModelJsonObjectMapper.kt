/*
 * Converts OldJobQuotesModel to and from JSON with Jackson's streaming API in LoganSquare's
 * JsonMapper form. parse steps through the fields of one object and passes each value token to
 * parseField, which sets the property matching the key and ignores unknown keys; serialize writes
 * the non-null properties under the same keys.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

class `OldJobQuotesModel$$JsonObjectMapper` : JsonMapper<OldJobQuotesModel>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): OldJobQuotesModel? {
        val instance = OldJobQuotesModel()
        // A fresh parser has read no token yet, so it is advanced onto the first one; a parser
        // already positioned by an enclosing mapper is left in place.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Anything but an object, such as a JSON null or an array, is skipped and yields null
        // rather than an empty model.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips any object or array value, such as one under an unknown key, so the next
            // nextToken lands on the next key or on the closing brace.
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: OldJobQuotesModel, fieldName: String?, parser: JsonParser) {
        if ("is_active_user" == fieldName) {
            // The explicit VALUE_NULL check keeps a JSON null as null, since Jackson's
            // getValueAsBoolean and getValueAsInt return false or 0 for it; for example "job_id":
            // null leaves jobId null, not 0.
            instance.activeUser = if (parser.currentToken === JsonToken.VALUE_NULL) null else parser.valueAsBoolean
        } else if ("create_date" == fieldName) {
            instance.createDate = parser.getValueAsString(null)
        } else if ("first_name" == fieldName) {
            instance.firstName = parser.getValueAsString(null)
        } else if ("job_id" == fieldName) {
            instance.jobId = if (parser.currentToken === JsonToken.VALUE_NULL) null else parser.getValueAsInt()
        } else if ("last_name" == fieldName) {
            instance.lastName = parser.getValueAsString(null)
        } else if ("picture" == fieldName) {
            instance.picture = parser.getValueAsString(null)
        } else if ("profile_id" == fieldName) {
            instance.profileId = if (parser.currentToken === JsonToken.VALUE_NULL) null else parser.getValueAsInt()
        } else if ("quote_id" == fieldName) {
            instance.quoteId = if (parser.currentToken === JsonToken.VALUE_NULL) null else parser.getValueAsInt()
        } else if ("user_id" == fieldName) {
            instance.userId = parser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(
            OldJobsQuotesModel: OldJobQuotesModel,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean
    ) {
        // With writeStartAndEnd false the caller has already opened the object, so only the fields
        // are written into it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null properties are left out rather than written as JSON null, and parse then leaves
        // them at their null default.
        OldJobsQuotesModel.activeUser?.apply {
            jsonGenerator.writeBooleanField("is_active_user", this)
        }
        OldJobsQuotesModel.createDate?.apply {
            jsonGenerator.writeStringField("create_date", this)
        }
        OldJobsQuotesModel.firstName?.apply {
            jsonGenerator.writeStringField("first_name", this)
        }
        OldJobsQuotesModel.jobId?.apply {
            jsonGenerator.writeNumberField("job_id", this)
        }
        OldJobsQuotesModel.lastName?.apply {
            jsonGenerator.writeStringField("last_name", this)
        }
        OldJobsQuotesModel.picture?.apply {
            jsonGenerator.writeStringField("picture", this)
        }
        OldJobsQuotesModel.profileId?.apply {
            jsonGenerator.writeNumberField("profile_id", this)
        }
        OldJobsQuotesModel.quoteId?.apply {
            jsonGenerator.writeNumberField("quote_id", this)
        }
        OldJobsQuotesModel.userId?.apply {
            jsonGenerator.writeStringField("user_id", this)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
