/*
 * Converts tracking models into public Tracks and Track values; the Tracks builder also receives
 * the camera Preview frame. horizontal reports whether a preview's rotation equals 90 or 270.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Preview
import com.microblink.recognition.core.Track
import com.microblink.recognition.core.Tracks
import com.microblink.recognition.core.internal.models.TrackModel
import com.microblink.recognition.core.internal.models.TracksModel

internal fun TracksModel.toTracks(cameraFrame: Preview) = Tracks(TracksBuilderAction(this, cameraFrame))

/**
 * Any other rotation value, including 0, 180 or an unexpected number, yields false.
 */
internal fun Preview.horizontal(): Boolean {
    return rotation == ROTATION_HORIZONTAL_90 ||
            rotation == ROTATION_HORIZONTAL_270
}

internal fun TrackModel.toTrack() = Track(TrackBuilderAction(this))

internal fun Array<TrackModel>.toTracksList(): List<Track> {
    return map { it.toTrack() }
}

private const val ROTATION_HORIZONTAL_90 = 90
private const val ROTATION_HORIZONTAL_270 = 270
