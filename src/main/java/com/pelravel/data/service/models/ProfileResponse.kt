/*
 * Holds one profile as parsed from a JSON response by LoganSquare, with each property bound to the
 * snake_case key given in its JSON field annotation. Keys and property names do not always match
 * word for word: "is_pro_job_preference_active" fills proJobPreferenceActive. Dates and texts stay
 * as raw strings and are not parsed here. Many yes/no-style values, such as email_verified or
 * background_checked, are held as Int rather than Boolean, so callers compare numbers. Both city
 * (an Int) and city_name (a String) are kept side by side.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The JsonObject annotation lets LoganSquare build a mapper for this class. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor, and every property is a
 * var, so parsed values can be set one by one. A key that the JSON lacks leaves its default: null
 * for the nullable types, and 0, 0.0 or false for the non-null ones, so a missing count and a real
 * zero look alike. For example, {"zip_code":"34000","email_verified":1} gives zipCode "34000",
 * emailVerified 1, stateId null and cash false. Being a data class, equals and hashCode cover all
 * these mutable fields, so changing one changes the hash.
 */
@JsonObject
data class ProfileResponse(

        @JsonField(name = ["picture_url"])
        var pictureUrl: ArrayList<String>? = null,

        @JsonField(name = ["zip_code"])
        var zipCode: String? = null,

        @JsonField(name = ["signup_date_text"])
        var signupDateText: String? = null,

        @JsonField(name = ["has_active_quote_for_user"])
        var hasActiveQuoteForUser: Boolean? = null,

        @JsonField(name = ["state_name"])
        var stateName: String? = null,

        @JsonField(name = ["state_id"])
        var stateId: Int? = null,

        @JsonField(name = ["background_checked"])
        var backgroundChecked: Int = 0,

        @JsonField(name = ["create_date"])
        var createDate: String? = null,

        @JsonField(name = ["cash"])
        var cash: Boolean = false,

        @JsonField(name = ["business_name"])
        var businessName: String? = null,

        @JsonField(name = ["credit_card_verified"])
        var creditCardVerified: Int = 0,

        @JsonField(name = ["service_name"])
        var serviceName: String? = null,

        @JsonField(name = ["modified_date"])
        var modifiedDate: String? = null,

        @JsonField(name = ["home_address_verified"])
        var homeAddressVerified: Int = 0,

        @JsonField(name = ["number_of_completed_jobs"])
        var numberOfCompletedJobs: Int = 0,

        @JsonField(name = ["user_pic_url"])
        var userPicUrl: String? = null,

        @JsonField(name = ["satisfied_count"])
        var satisfiedCount: Int? = null,

        @JsonField(name = ["satisfaction_rate"])
        var satisfactionRate: Int = 0,

        @JsonField(name = ["repeat_family_text"])
        var repeatFamilyText: String? = null,

        @JsonField(name = ["user_id"])
        var userId: String? = null,

        @JsonField(name = ["profile_id"])
        var profileId: Int? = null,

        @JsonField(name = ["number_of_completed_jobs_text"])
        var numberOfCompletedJobsText: String? = null,

        @JsonField(name = ["service_search_keywords"])
        var serviceSearchKeywords: String? = null,

        @JsonField(name = ["business_model"])
        var businessModel: Int = 0,

        @JsonField(name = ["street_address"])
        var streetAddress: String? = null,

        @JsonField(name = ["city"])
        var city: Int? = null,

        @JsonField(name = ["profile_url"])
        var profileUrl: String? = null,

        @JsonField(name = ["profession_start_date"])
        var professionStartDate: Int? = null,

        @JsonField(name = ["money_transfer"])
        var moneyTransfer: Boolean = false,

        @JsonField(name = ["average_response_time_text"])
        var averageResponseTimeText: String? = null,

        @JsonField(name = ["user_duration"])
        var userDuration: Float? = null,

        @JsonField(name = ["city_name"])
        var cityName: String? = null,

        @JsonField(name = ["provider_badges"])
        var providerBadges: List<ProviderBadgesItem>? = null,

        @JsonField(name = ["is_pro_job_preference_active"])
        var proJobPreferenceActive: Boolean? = null,

        @JsonField(name = ["service_id"])
        var serviceId: Int = 0,

        @JsonField(name = ["services_provided"])
        var servicesProvided: String? = null,

        @JsonField(name = ["service_description"])
        var serviceDescription: String? = null,

        @JsonField(name = ["email_verified"])
        var emailVerified: Int = 0,

        @JsonField(name = ["average_rating"])
        var averageRating: Double = 0.0,

        @JsonField(name = ["mobile_phone_number"])
        var mobilePhoneNumber: String? = null,

        @JsonField(name = ["pro_satisfaction_text"])
        var proSatisfactionText: String? = null,

        @JsonField(name = ["credit_card"])
        var creditCard: Boolean = false,

        @JsonField(name = ["average_response_time"])
        var averageResponseTime: Int? = null,

        @JsonField(name = ["phone_verified"])
        var phoneVerified: Int = 0,

        @JsonField(name = ["company_or_individual"])
        var companyOrIndividual: Int? = null,

        @JsonField(name = ["default_profile"])
        var defaultProfile: Boolean? = null,

        @JsonField(name = ["profile_control_date"])
        var profileControlDate: String? = null,

        @JsonField(name = ["district_id"])
        var districtId: Int? = null,

        @JsonField(name = ["security_screening_completed"])
        var securityScreeningCompleted: Int = 0,

        @JsonField(name = ["number_of_comments"])
        var numberOfComments: Int = 0,

        @JsonField(name = ["repeat_family"])
        var repeatFamily: Int = 0,

        @JsonField(name = ["web_site"])
        var webSite: String? = null,

        @JsonField(name = ["facebook_verified"])
        var facebookVerified: Int = 0

)
