/*
 * Holds one deal record as LoganSquare maps it from JSON: money amounts, the ids that link it to a
 * job, profile, quote and user, appointment and payment times, and an invoice number. Every field
 * is nullable with a null default, so a key missing from the JSON stays null.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Times and dates are kept as raw strings, and this class does no parsing or checking of their
 * format.
 */
@JsonObject
data class JobDealResponse (
		@JsonField(name = ["quote_amount"])
		var quoteAmount:Int? = null,
		@JsonField(name = ["commission_amount"])
		var commissionAmount:Int? = null,
		@JsonField(name = ["user_id"])
		var userId:String? = null,
		@JsonField(name = ["job_id"])
		var jobId:Int? = null,
		@JsonField(name = ["profile_id"])
		var profileId:Int? = null,
		@JsonField(name = ["appointment_end"])
		var appointmentEnd:String? = null,
		@JsonField(name = ["payment_due_date"])
		var paymentDueDate:String? = null,
		@JsonField(name = ["appointment_start"])
		var appointmentStart:String? = null,
		@JsonField(name = ["deal_id"])
		var dealId:Int? = null,
		@JsonField(name = ["create_date"])
		var createDate:String? = null,
		@JsonField(name = ["invoice_number"])
		var invoiceNumber:String? = null,
		@JsonField(name = ["job_quotes_id"])
		var jobQuotesId:Int? = null)
