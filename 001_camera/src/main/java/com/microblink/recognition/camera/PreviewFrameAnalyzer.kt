package com.microblink.recognition.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.launch

/**
 * Hands each analysed frame to a [PreviewFrameEmitter] in the use case's scope, which closes it.
 */
internal class PreviewFrameAnalyzer(
    private val useCase: CameraUseCase
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        useCase.scope.launch {
            PreviewFrameEmitter(useCase, image).emit()
        }
    }
}
