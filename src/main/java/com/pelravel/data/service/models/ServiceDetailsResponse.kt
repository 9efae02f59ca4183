/*
 * The details of one service as LoganSquare parses them from JSON: its names, image, business
 * model, rating, counts and latest reviews as ReviewsResponse items. Every field defaults to null,
 * so a key the server leaves out stays null instead of failing the parse.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ServiceDetailsResponse(
    @JsonField(name = ["long_name"])
    var longName: String? = null,

    @JsonField(name = ["image_url"])
    var imageUrl: String? = null,

    @JsonField(name = ["business_model"])
    var businessModel: Int? = null,

    @JsonField(name = ["average_rating"])
    var averageRating: Double? = null,

    @JsonField(name = ["total_review_count"])
    var totalReviewCount: Int? = null,

    @JsonField(name = ["number_of_providers"])
    var numberOfProviders: Int? = null,

    @JsonField(name = ["number_of_completed_jobs"])
    var numberOfCompletedJobs: Int? = null,

    @JsonField(name = ["last_reviews"])
    var lastReviews: List<ReviewsResponse>? = null,

    @JsonField(name = ["service_professional_singular"])
    var serviceProfessionalSingular: String? = null,

    @JsonField(name = ["service_professionals_plural"])
    var serviceProfessionalsPlural: String? = null
)
