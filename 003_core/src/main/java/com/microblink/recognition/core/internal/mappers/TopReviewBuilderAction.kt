/*
 * Copies a top review model onto a TopReview builder when invoked, passing date, name, title,
 * description and rating through unchanged, in the same shape as the recent review mapping.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.TopReview
import com.microblink.recognition.core.internal.models.TopReviewModel

internal class TopReviewBuilderAction(private val topReviewModel: TopReviewModel) :
    (TopReview.Builder) -> Unit {

    override fun invoke(builder: TopReview.Builder) {
        builder.date(topReviewModel.date)
        builder.name(topReviewModel.name)
        builder.title(topReviewModel.title)
        builder.description(topReviewModel.description)
        builder.rating(topReviewModel.rating)
    }
}
