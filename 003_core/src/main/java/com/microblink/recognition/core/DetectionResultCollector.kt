package com.microblink.recognition.core

import com.microblink.recognition.core.internal.mappers.toDetections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector for detection flow. This collector is responsible for executing the
 * detection operation using the recognizer and then pushing the recognition results
 * to the use case, thus notifying the main SDK about it.
 */
internal class DetectionResultCollector(private val useCase: DetectionUseCase, scope: CoroutineScope) : FlowCollector<SurfaceResults<BitmapSource>> {

    override suspend fun emit(value: SurfaceResults<BitmapSource>) {
        handleResults(value)
    }

    /**
     * Handles the surface results. It runs the detection operation with the recognizer
     * and then pushes the result to the use case.
     */
    internal suspend fun handleResults(results: SurfaceResults<BitmapSource>) {
        // When detection is switched off, each frame still yields None, so downstream collectors
        // get a result per frame rather than nothing.
        if (!useCase.shouldPerformDetection.get()) {
            useCase._detection.emit(RecognitionResults.None)
            return
        }

        when (results) {
            is SurfaceResults.None -> useCase._detection.emit(RecognitionResults.None)
            is SurfaceResults.Failure -> {
                // The throwable is reported to events before it is emitted as a Failure result.
                useCase.events.throwable { results.throwable }
                useCase._detection.emit(RecognitionResults.Failure(results.throwable))
            }
            is SurfaceResults.Success -> {
                try {
                    val data = results.data
                    val frame = data.bitmap
                    val yuvBytes = data.toYuvBytes()

                    useCase.recognizer.feedYuv(frame.width, frame.height, 0, 0, yuvBytes)
                    val recognitionData = useCase.recognizer.detections()
                    useCase.recognizer.remove()
                    val mappedRecognitions = recognitionData?.toDetections()
                    when {
                        // A null recognizer result and an empty detection list both give None.
                        // Only a non-empty list gives Found.
                        mappedRecognitions == null -> {
                            useCase._detection.emit(RecognitionResults.None)
                        }

                        mappedRecognitions.detections.isNotEmpty() -> {
                            useCase._detection.emit(RecognitionResults.Found(mappedRecognitions))
                        }

                        else -> {
                            useCase._detection.emit(RecognitionResults.None)
                        }
                    }
                } catch (ex: Throwable) {
                    // Errors from conversion, recognition or mapping are reported and emitted as
                    // Failure, and the exception does not propagate out of this method.
                    useCase.events.throwable { ex }
                    useCase._detection.emit(RecognitionResults.Failure(ex))
                }
            }
        }
    }
}
