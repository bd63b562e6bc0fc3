/*
 * Holds review data decoded by kotlinx.serialization from snake_case keys; each field defaults to
 * null, so a missing key decodes without error.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Aggregate ratings stay raw string-to-string maps, so their values are not parsed.
 */
@Serializable
internal data class ReviewsModel(
    @SerialName("total_average_ratings")
    val totalAverageRatings: Float? = null,
    @SerialName("aggregate_ratings")
    val aggregateRatings: List<Map<String, String>>? = null,
    @SerialName("top_reviews")
    val topReviews: List<TopReviewModel>? = null,
    @SerialName("recent_reviews")
    val recentReviews: List<RecentReviewModel>? = null
)
