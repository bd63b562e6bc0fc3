/*
 * Converts review models into public Reviews, RecentReview and TopReview values by passing each
 * model to a builder action. The list forms keep input order and map each element through the
 * single-item converter.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.RecentReview
import com.microblink.recognition.core.Reviews
import com.microblink.recognition.core.TopReview
import com.microblink.recognition.core.internal.models.RecentReviewModel
import com.microblink.recognition.core.internal.models.ReviewsModel
import com.microblink.recognition.core.internal.models.TopReviewModel

internal fun ReviewsModel.toReviews() = Reviews(ReviewsBuilderAction(this))

internal fun RecentReviewModel.toRecentReview() = RecentReview(RecentReviewBuilderAction(this))

/**
 * Despite the name, builds a single TopReview; the same-named list overload below calls it per
 * element.
 */
internal fun TopReviewModel.toTopReviews() = TopReview(TopReviewBuilderAction(this))

internal fun List<TopReviewModel>.toTopReviews(): List<TopReview> = map { it.toTopReviews() }

internal fun List<RecentReviewModel>.toRecentReviews(): List<RecentReview> = map {
    it.toRecentReview()
}
