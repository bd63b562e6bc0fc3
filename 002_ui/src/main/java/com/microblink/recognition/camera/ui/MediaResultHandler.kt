/*
 * Hands captured media back to the listener as a fragment result under MEDIA_REQUEST_KEY.
 */
package com.microblink.recognition.camera.ui

import androidx.fragment.app.setFragmentResult
import com.microblink.recognition.core.Media
import com.microblink.recognition.core.SurfaceResults

internal class MediaResultHandler(
    private val fragment: RecognitionFragment,
) {
    fun handle(result: SurfaceResults<Media>) {
        // Only Success results may arrive here, which ObserveMediaAction ensures; any other
        // subtype makes this cast throw.
        val media = (result as SurfaceResults.Success).data
        val bundle = MediaBundle.wrap(media)
        fragment.setFragmentResult(
            RecognitionFragment.MEDIA_REQUEST_KEY,
            bundle
        )
    }
}
