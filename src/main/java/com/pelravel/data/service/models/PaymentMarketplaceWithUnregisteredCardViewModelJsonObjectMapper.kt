/*
 * Reads and writes PaymentMarketplaceWithUnregisteredCardViewModel as JSON through Jackson's
 * streaming parser and generator. parse walks the object's fields and hands each value to
 * parseField, which sets the matching property and passes the nested card to a shared
 * PaymentCardViewModel mapper. serialize writes only the properties that are not null. Unknown
 * keys are ignored and their values are skipped.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `PaymentMarketplaceWithUnregisteredCardViewModel$$JsonObjectMapper` : JsonMapper<PaymentMarketplaceWithUnregisteredCardViewModel?>() {

    companion object {

        /**
         * Looked up once and shared by every parse and serialize call for the nested
         * card_view_model object.
         */
        private val cardViewModelMapper = LoganSquare.mapperFor(PaymentCardViewModel::class.java)
    }

    override fun parse(parser: JsonParser): PaymentMarketplaceWithUnregisteredCardViewModel? {
        val instance: PaymentMarketplaceWithUnregisteredCardViewModel = PaymentMarketplaceWithUnregisteredCardViewModel()
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Any input that is not an object, such as an array, is skipped whole and gives null
        // rather than an empty instance.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            // Step from the field name onto its value before parseField reads it.
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // When an unknown key holds an object or array, this skips past it so the loop resumes
            // at the next field name. On scalars it does nothing.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: PaymentMarketplaceWithUnregisteredCardViewModel?, fieldName: String?, parser: JsonParser) {
        if ("card_view_model" == fieldName) {
            instance!!.cardViewModel = cardViewModelMapper.parse(parser)
        } else if ("job_id" == fieldName) {
            // JSON null keeps the property null. Otherwise the value is read as a number, so
            // {"job_id": 42} sets jobId to 42L.
            instance!!.jobId = if (parser.currentToken === JsonToken.VALUE_NULL) null else parser.valueAsLong
        } else if ("payment_source" == fieldName) {
            instance!!.paymentSource = if (parser.currentToken === JsonToken.VALUE_NULL) null else parser.valueAsInt
        }
    }

    override fun serialize(`object`: PaymentMarketplaceWithUnregisteredCardViewModel?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null properties are left out rather than written as JSON null, and parse leaves absent
        // keys null.
        if (`object`!!.cardViewModel != null) {
            jsonGenerator.writeFieldName("card_view_model")
            cardViewModelMapper.serialize(`object`.cardViewModel, jsonGenerator, true);
        }
        if (`object`.jobId != null) {
            jsonGenerator.writeNumberField("job_id", `object`.jobId!!)
        }
        if (`object`.paymentSource != null) {
            jsonGenerator.writeNumberField("payment_source", `object`.paymentSource!!)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
