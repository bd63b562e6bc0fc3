/*
 * Builds the Tracks result from a tracks model and the camera preview. It sets the image size, the
 * converted list of tracked objects and the model's coordinate system center. The image size is
 * taken from the preview, with its sides swapped when the preview reports horizontal.
 */
package com.microblink.recognition.core.internal.mappers

import android.util.Size
import com.microblink.recognition.core.Preview
import com.microblink.recognition.core.Tracks
import com.microblink.recognition.core.internal.models.TracksModel

internal class TracksBuilderAction(
    private val tracksModel: TracksModel,
    private val preview: Preview
) :
    (Tracks.Builder) -> Unit {

    override fun invoke(builder: Tracks.Builder) {
        // When horizontal() is true the sides swap, so a preview with width 1920 and height 1080
        // yields image dimensions 1080 wide by 1920 high; otherwise the preview's own width and
        // height are kept.
        val width =
            if (preview.horizontal())
                preview.height
            else
                preview.width

        val height =
            if (preview.horizontal())
                preview.width
            else
                preview.height

        builder.imageDimens(Size(width, height))
        builder.tracks(tracksModel.trackedObjects.toTracksList())
        // The center values pass through as given; the track coordinates are not shifted by them
        // here.
        builder.coordinateSystemCenterX(tracksModel.coordinateSystemCenterX)
        builder.coordinateSystemCenterY(tracksModel.coordinateSystemCenterY)
    }
}
