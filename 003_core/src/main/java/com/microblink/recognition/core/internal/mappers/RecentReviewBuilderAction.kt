/*
 * Copies a recent review model onto a RecentReview builder when invoked, passing the date, name,
 * title, description and rating through unchanged; it matches the top review mapping field for
 * field.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.RecentReview
import com.microblink.recognition.core.internal.models.RecentReviewModel

internal class RecentReviewBuilderAction(private val recentReviewModel: RecentReviewModel) :
    (RecentReview.Builder) -> Unit {

    override fun invoke(builder: RecentReview.Builder) {
        builder.date(recentReviewModel.date)
        builder.name(recentReviewModel.name)
        builder.title(recentReviewModel.title)
        builder.description(recentReviewModel.description)
        builder.rating(recentReviewModel.rating)
    }
}
