/*
 * Feeds each item of the image source's capture flow to a collector built with the caller's scope
 * and the use case, suspending until the flow ends or the caller is cancelled.
 */
package com.microblink.recognition.camera.ui.internal

import kotlinx.coroutines.CoroutineScope

internal class CaptureCollectionJob(
    private val imageCaptureUseCase: ImageCaptureUseCase
) {
    suspend fun invoke(scope: CoroutineScope) {
        imageCaptureUseCase.imageSource.capture()
            .collect(
                CapturedBitmapCollector(
                    scope,
                    imageCaptureUseCase
                )
            )
    }
}
