/*
 * Reads and writes `User` as a flat JSON object with Jackson's streaming parser and generator, for
 * LoganSquare. `parse` walks the object's tokens and hands each key and its value to `parseField`,
 * which sets the matching property. `serialize` writes each non-null property back under the same
 * key. Both methods list the keys in the same alphabetical order, which makes the two easy to
 * check against each other.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the name "User$$JsonObjectMapper"
class `User$$JsonObjectMapper` : JsonMapper<User>() {

    /**
     * Expects the parser to be positioned before or on the object's opening brace. After the loop
     * it is left on the matching END_OBJECT.
     */
    override fun parse(parser: JsonParser): User? {
        var instance: User? = User()
        // A fresh parser has no current token yet, so the first token has to be read before it can
        // be checked.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Any value that is not an object, such as an array or a literal, yields null.
        // `skipChildren` moves past it whole, so a surrounding parse can continue from the next
        // token.
        if (parser.currentToken !== JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // Each pass reads a FIELD_NAME, moves onto its value, and lets `parseField` read that
        // value.
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance!!, fieldName, parser)
            // When a value is an object or array, `skipChildren` jumps to its closing token, and
            // for scalars it does nothing. For example, with `{"extra":{"x":1},"email":"a@b"}`,
            // "extra" has no branch, so the nested object is skipped whole and "email" is read
            // next.
            parser.skipChildren()
        }
        return instance
    }

    /**
     * Called with the parser sitting on the value for `fieldName`. A key with no branch below is
     * ignored and leaves the instance unchanged.
     */
    override fun parseField(instance: User?, fieldName: String?, parser: JsonParser) {
        when (fieldName) {
            "account_balance" -> instance!!.accountBalance = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                // An explicit JSON null clears the property, rather than letting `valueAsInt` turn
                // it into 0.
                null
            } else {
                // Jackson's `valueAsInt` converts numeric text and floats too. A value it cannot
                // convert gives 0, so `"account_balance":"12"` gives 12.
                parser.valueAsInt
            }

            "account_balance_plus_credit" -> instance!!.accountBalancePlusCredit = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                parser.valueAsInt
            }

            "address" -> instance!!.address = parser!!.getValueAsString(null)

            "book_now_preference" -> instance!!.bookNowPreference = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                // Jackson's `valueAsBoolean` treats a nonzero integer or the string "true" as
                // true. Anything else gives false.
                parser.valueAsBoolean
            }

            "business_name" -> instance!!.businessName = parser!!.getValueAsString(null)

            "call_preference" -> instance!!.callPreference = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                parser.valueAsInt
            }

            "city_id" -> instance!!.cityId = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                parser.valueAsInt
            }

            "company_or_individual" -> instance!!.companyOrIndividual = parser!!.getValueAsString(null)

            "country_code" -> instance!!.countryCode = parser!!.getValueAsString(null)

            "country_id" -> instance!!.countryId = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                parser.valueAsInt
            }

            "district_id" -> instance!!.districtId = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                parser.valueAsInt
            }

            "email" -> instance!!.email = parser!!.getValueAsString(null)

            "first_name" -> instance!!.firstName = parser!!.getValueAsString(null)

            "force_confirm_phone_number" -> instance!!.forceConfirmPhoneNumber = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                parser.valueAsInt
            }

            "force_create_password" -> instance!!.forceCreatePassword = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                parser.valueAsInt
            }

            "identity_number" -> instance!!.identityNumber = parser!!.getValueAsString(null)

            "last_name" -> instance!!.lastName = parser!!.getValueAsString(null)

            "messenger_page_scoped_user_id" -> instance!!.messengerPageScopedUserId = parser!!.getValueAsString(null)

            "mobile_phone_number" -> instance!!.mobilePhoneNumber = parser!!.getValueAsString(null)

            "pic_url" -> instance!!.picUrl = parser!!.getValueAsString(null)

            "state_id" -> instance!!.stateId = if (parser!!.currentToken === JsonToken.VALUE_NULL) {
                null
            } else {
                parser.valueAsInt
            }

            "user_id" -> instance!!.userId = parser!!.getValueAsString(null)
        }
    }

    /**
     * Passing `writeStartAndEnd` as false writes only the fields, so the caller can put them
     * inside an object it has already opened.
     */
    override fun serialize(`object`: User?, jsonGenerator: JsonGenerator?, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator!!.writeStartObject()
        }
        // Properties that are null are left out rather than written as JSON null. So after a round
        // trip, `"city_id":null` comes back as a missing key, and `parse` reads both cases as
        // null.
        if (`object`!!.accountBalance != null) {
            jsonGenerator!!.writeNumberField("account_balance", `object`.accountBalance!!.toInt())
        }
        if (`object`.accountBalancePlusCredit != null) {
            jsonGenerator!!.writeNumberField("account_balance_plus_credit", `object`.accountBalancePlusCredit!!.toInt())
        }
        if (`object`.address != null) {
            jsonGenerator!!.writeStringField("address", `object`.address)
        }
        if (`object`.bookNowPreference != null) {
            jsonGenerator!!.writeBooleanField("book_now_preference", `object`.bookNowPreference!!)
        }
        if (`object`.businessName != null) {
            jsonGenerator!!.writeStringField("business_name", `object`.businessName)
        }
        if (`object`.callPreference != null) {
            jsonGenerator!!.writeNumberField("call_preference", `object`.callPreference!!.toInt())
        }
        if (`object`.cityId != null) {
            jsonGenerator!!.writeNumberField("city_id", `object`.cityId!!.toInt())
        }
        if (`object`.companyOrIndividual != null) {
            jsonGenerator!!.writeStringField("company_or_individual", `object`.companyOrIndividual)
        }
        if (`object`.countryCode != null) {
            jsonGenerator!!.writeStringField("country_code", `object`.countryCode)
        }
        if (`object`.countryId != null) {
            jsonGenerator!!.writeNumberField("country_id", `object`.countryId!!.toInt())
        }
        if (`object`.districtId != null) {
            jsonGenerator!!.writeNumberField("district_id", `object`.districtId!!.toInt())
        }
        if (`object`.email != null) {
            jsonGenerator!!.writeStringField("email", `object`.email)
        }
        if (`object`.firstName != null) {
            jsonGenerator!!.writeStringField("first_name", `object`.firstName)
        }
        if (`object`.forceConfirmPhoneNumber != null) {
            jsonGenerator!!.writeNumberField("force_confirm_phone_number", `object`.forceConfirmPhoneNumber!!.toInt())
        }
        if (`object`.forceCreatePassword != null) {
            jsonGenerator!!.writeNumberField("force_create_password", `object`.forceCreatePassword!!.toInt())
        }
        if (`object`.identityNumber != null) {
            jsonGenerator!!.writeStringField("identity_number", `object`.identityNumber)
        }
        if (`object`.lastName != null) {
            jsonGenerator!!.writeStringField("last_name", `object`.lastName)
        }
        if (`object`.messengerPageScopedUserId != null) {
            jsonGenerator!!.writeStringField("messenger_page_scoped_user_id", `object`.messengerPageScopedUserId)
        }
        if (`object`.mobilePhoneNumber != null) {
            jsonGenerator!!.writeStringField("mobile_phone_number", `object`.mobilePhoneNumber)
        }
        if (`object`.picUrl != null) {
            jsonGenerator!!.writeStringField("pic_url", `object`.picUrl)
        }
        if (`object`.stateId != null) {
            jsonGenerator!!.writeNumberField("state_id", `object`.stateId!!.toInt())
        }
        if (`object`.userId != null) {
            jsonGenerator!!.writeStringField("user_id", `object`.userId)
        }
        // Must pair with the `writeStartObject` above, so it is controlled by the same flag.
        if (writeStartAndEnd) {
            jsonGenerator!!.writeEndObject()
        }
    }
}
