/*
 * Converts UpdateUserRequest objects to and from JSON as a LoganSquare JsonMapper, working token
 * by token on Jackson's streaming parser and generator. parse walks one JSON object and hands each
 * key, with the parser sitting on its value, to parseField, which sets the matching property.
 * serialize writes the non-null properties back under the same sixteen snake_case keys. Keeping
 * the key lists in parseField and serialize in step is what lets a request survive a round trip
 * unchanged.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its class name
class `UpdateUserRequest$$JsonObjectMapper` : JsonMapper<UpdateUserRequest>() {


    /**
     * The parser may arrive fresh or already on a token, so it is advanced only when nothing is
     * current. A value that is not an object yields null rather than an exception.
     */
    override fun parse(jsonParser: JsonParser): UpdateUserRequest? {
        val requestBody = UpdateUserRequest()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            // For an array this consumes everything up to its matching end, so the caller's parser
            // sits after the rejected value; for a scalar it does nothing.
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Moves from the field name to its value token, which is where parseField expects the
            // parser to be.
            jsonParser.nextToken()
            parseField(requestBody, fieldName, jsonParser)
            // For an unknown key whose value is an object or array, the parser is still on its
            // start token; skipping to the matching end makes the next nextToken return the
            // following field name. For example, {"extra":{"a":1},"email":"x"} ignores extra and
            // sets email to "x".
            jsonParser.skipChildren()
        }
        return requestBody
    }


    /**
     * Keys that match no branch leave the object untouched, and a key repeated in the input
     * overwrites the earlier value.
     */
    override fun parseField(requestBody: UpdateUserRequest, fieldName: String?, parser: JsonParser) {
        if ("account_balance" == fieldName) {
            // The VALUE_NULL check matters because Jackson's getValueAsInt gives 0 for a JSON
            // null, so {"account_balance": null} would otherwise become 0 instead of null.
            requestBody.accountBalance = if (parser.currentToken != JsonToken.VALUE_NULL)
                parser.valueAsInt
            else
                null
        } else if ("business_name" == fieldName) {
            // getValueAsString(null) returns the null default for a JSON null and for objects or
            // arrays, and the text form for numbers and booleans.
            requestBody.businessName = parser.getValueAsString(null)
        } else if ("call_preference" == fieldName) {
            requestBody.callPreference = if (parser.currentToken != JsonToken.VALUE_NULL)
                parser.valueAsInt
            else
                null
        } else if ("city_id" == fieldName) {
            requestBody.cityId = if (parser.currentToken != JsonToken.VALUE_NULL)
                parser.valueAsInt
            else
                null
        } else if ("company_or_individual" == fieldName) {
            requestBody.companyOrIndividual = parser.getValueAsString(null)
        } else if ("country_code" == fieldName) {
            requestBody.countryCode = parser.getValueAsString(null)
        } else if ("country_id" == fieldName) {
            requestBody.countryId = if (parser.currentToken != JsonToken.VALUE_NULL)
                parser.valueAsInt
            else
                null
        } else if ("district_id" == fieldName) {
            requestBody.districtId = if (parser.currentToken != JsonToken.VALUE_NULL)
                parser.valueAsInt
            else
                null
        } else if ("email" == fieldName) {
            requestBody.email = parser.getValueAsString(null)
        } else if ("first_name" == fieldName) {
            requestBody.firstName = parser.getValueAsString(null)
        } else if ("identity_number" == fieldName) {
            requestBody.identityNumber = parser.getValueAsString(null)
        } else if ("last_name" == fieldName) {
            requestBody.lastName = parser.getValueAsString(null)
        } else if ("messenger_page_scoped_user_id" == fieldName) {
            requestBody.messengerPageScopedUserId = parser.getValueAsString(null)
        } else if ("mobile_phone_number" == fieldName) {
            requestBody.mobilePhoneNumber = parser.getValueAsString(null)
        } else if ("promotional_contacts_allowed_tr" == fieldName) {
            // This JSON key carries a _tr suffix that the Kotlin property name lacks. The null
            // check keeps a JSON null from turning into false.
            requestBody.promotionalContactsAllowed = if (parser.currentToken != JsonToken.VALUE_NULL)
                parser.valueAsBoolean
            else
                null
        } else if ("state_id" == fieldName) {
            requestBody.stateId = if (parser.currentToken != JsonToken.VALUE_NULL)
                parser.valueAsInt
            else
                null
        }
    }


    /**
     * Passing writeStartAndEnd as false lets a caller write these fields into an object it has
     * already opened. Keys come out in alphabetical order.
     */
    override fun serialize(requestBody: UpdateUserRequest, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null property is left out entirely rather than written as JSON null, so parsing the
        // output still gives null. The !! is needed because a mutable property cannot be
        // smart-cast after the check.
        if (requestBody.accountBalance != null) {
            jsonGenerator.writeNumberField("account_balance", requestBody.accountBalance!!)
        }
        if (requestBody.businessName != null) {
            val valuebusinessName = requestBody.businessName
            jsonGenerator.writeStringField("business_name", valuebusinessName)
        }
        if (requestBody.callPreference != null) {
            jsonGenerator.writeNumberField("call_preference", requestBody.callPreference!!)
        }
        if (requestBody.cityId != null) {
            jsonGenerator.writeNumberField("city_id", requestBody.cityId!!)
        }
        if (requestBody.companyOrIndividual != null) {
            val valuecompanyOrIndividual = requestBody.companyOrIndividual
            jsonGenerator.writeStringField("company_or_individual", valuecompanyOrIndividual)
        }
        if (requestBody.countryCode != null) {
            val valuecountryCode = requestBody.countryCode
            jsonGenerator.writeStringField("country_code", valuecountryCode)
        }
        if (requestBody.countryId != null) {
            jsonGenerator.writeNumberField("country_id", requestBody.countryId!!)
        }
        if (requestBody.districtId != null) {
            jsonGenerator.writeNumberField("district_id", requestBody.districtId!!)
        }
        if (requestBody.email != null) {
            val valueemail = requestBody.email
            jsonGenerator.writeStringField("email", valueemail)
        }
        if (requestBody.firstName != null) {
            val valuefirstName = requestBody.firstName
            jsonGenerator.writeStringField("first_name", valuefirstName)
        }
        if (requestBody.identityNumber != null) {
            val valueidentityNumber = requestBody.identityNumber
            jsonGenerator.writeStringField("identity_number", valueidentityNumber)
        }
        if (requestBody.lastName != null) {
            val valuelastName = requestBody.lastName
            jsonGenerator.writeStringField("last_name", valuelastName)
        }
        if (requestBody.messengerPageScopedUserId != null) {
            val valuemessengerPageScopedUserId = requestBody.messengerPageScopedUserId
            jsonGenerator.writeStringField("messenger_page_scoped_user_id", valuemessengerPageScopedUserId)
        }
        if (requestBody.mobilePhoneNumber != null) {
            val valuemobilePhoneNumber = requestBody.mobilePhoneNumber
            jsonGenerator.writeStringField("mobile_phone_number", valuemobilePhoneNumber)
        }
        if (requestBody.promotionalContactsAllowed != null) {
            // Written under the _tr key so parseField reads it back into the same property.
            jsonGenerator.writeBooleanField("promotional_contacts_allowed_tr", requestBody.promotionalContactsAllowed!!)
        }
        if (requestBody.stateId != null) {
            jsonGenerator.writeNumberField("state_id", requestBody.stateId!!)
        }
        // Closes only the object this call opened, matching the start written above.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
