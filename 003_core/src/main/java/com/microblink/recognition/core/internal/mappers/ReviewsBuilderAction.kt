/*
 * Fills a Reviews builder from a reviews model. The total and aggregate ratings pass through,
 * while the top and recent review lists are converted by their own extensions only when present
 * and are otherwise passed as null.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Reviews
import com.microblink.recognition.core.internal.models.ReviewsModel

internal class ReviewsBuilderAction(private val reviewsModel: ReviewsModel) :
    (Reviews.Builder) -> Unit {

    override fun invoke(builder: Reviews.Builder) {
        builder.totalAverageRatings(reviewsModel.totalAverageRatings)
        builder.aggregateRatings(reviewsModel.aggregateRatings)
        builder.topReviews(reviewsModel.topReviews?.toTopReviews())
        builder.recentReviews(reviewsModel.recentReviews?.toRecentReviews())
    }
}
