package com.microblink.recognition.camera

import androidx.camera.core.ImageAnalysis

/**
 * This class is responsible for creating and configuring [ImageAnalysis] instance.
 * @param useCase Currently used configuration to preview the camera.
 */
internal class ImageAnalysisFactory(
    private val useCase: CameraUseCase
) : () -> ImageAnalysis {

    /**
     * @return Constructs new instance of [ImageAnalysis] with appropriate configuration.
     */
    override fun invoke(): ImageAnalysis {
        // KEEP_ONLY_LATEST drops frames that arrive while one is still open. Each image must be
        // closed before analysis delivers the next. Output is RGBA_8888.
        return ImageAnalysis.Builder()
            .setTargetResolution(useCase.configuration().resolution().size)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
    }
}
