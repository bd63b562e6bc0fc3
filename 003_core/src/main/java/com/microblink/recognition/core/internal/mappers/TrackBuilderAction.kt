/*
 * Copies one tracked object's index and its left, top, right and bottom edges from the model onto
 * a Track builder, with no scaling or change of coordinate system applied here.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Track
import com.microblink.recognition.core.internal.models.TrackModel

internal class TrackBuilderAction(private val trackModel: TrackModel) : (Track.Builder) -> Unit {

    override fun invoke(builder: Track.Builder) {
        builder.index(trackModel.index)
        builder.left(trackModel.left)
        builder.top(trackModel.top)
        builder.right(trackModel.right)
        builder.bottom(trackModel.bottom)
    }
}
