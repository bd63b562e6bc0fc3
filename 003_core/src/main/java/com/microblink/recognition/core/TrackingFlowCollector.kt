/*
 * Turns each pair of a movement flag and a preview result into RecognitionResults emitted on
 * useCase._tracking. With tracking on and the flag false, camera failures go to useCase.events and
 * out as Failure, while successful previews are fed to useCase.recognizer and come out as Found or
 * None. With tracking on and the flag true the recognizer is reset. Otherwise None is emitted.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.mappers.toTracks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class TrackingFlowCollector(
    @JvmField val useCase: TrackingUseCase,
    scope: CoroutineScope
) : FlowCollector<Pair<Boolean, SurfaceResults<Preview>>> {

    override suspend fun emit(value: Pair<Boolean, SurfaceResults<Preview>>) {
        // Each upstream pair is passed straight to handleResult, which callers may also invoke
        // directly.
        handleResult(value)
    }

    suspend fun handleResult(pair: Pair<Boolean, SurfaceResults<Preview>>) {
        val (frozen, result) = pair
        // The tracking flag is checked before frozen, so when tracking is off None is emitted
        // whatever frozen says.
        when {
            // Tracking is enabled and the movement flag is not set.
            useCase.shouldPerformTracking.get() && !frozen -> when (result) {
                is SurfaceResults.Failure ->
                    with(result.throwable) {
                        // Camera failures, like recognizer failures below, go to events and out as
                        // a Failure.
                        useCase.events.throwable(FailureThrowableLambda(this))
                        useCase._tracking.emit(
                            RecognitionResults.Failure(this)
                        )
                    }
                is SurfaceResults.Success ->
                    if (useCase.shouldPerformTracking.get()) {
                        // Reached only if the flag still reads true on this second read, otherwise
                        // a Success emits nothing. Any Throwable from feeding, mapping or emitting
                        // lands in onFailure instead of leaving the collector.
                        runCatching {
                            useCase.recognizer.run {
                                val preview = result.data
                                feedRgba(
                                    width = preview.width,
                                    height = preview.height,
                                    rowStride = preview.rowStride,
                                    rotationDegrees = preview.rotation,
                                    rgba = preview.source.bytes
                                )
                                // tracks() may return null. remove() runs before the null-safe
                                // mapping, so it is called whether or not models came back.
                                val models = this.tracks()
                                remove()
                                val tracks = models?.toTracks(preview)
                                // Example: null models, or a mapping with an empty track list,
                                // give None. One or more tracks give Found carrying them.
                                val found = if (tracks == null || tracks.tracks.isEmpty()) {
                                    RecognitionResults.None
                                } else {
                                    RecognitionResults.Found(
                                        data = tracks
                                    )
                                }
                                useCase._tracking.emit(
                                    value = found
                                )
                            }
                        }.onFailure {
                            // Recognizer errors are wrapped in ExceptionThrowableLambda, while
                            // camera failures above use FailureThrowableLambda.
                            useCase.events.throwable(
                                ExceptionThrowableLambda(it)
                            )
                            useCase._tracking.emit(
                                RecognitionResults.Failure(it)
                            )
                        }
                    }
                is SurfaceResults.None -> useCase._tracking.emit(
                    RecognitionResults.None
                )
            }
            // Tracking is enabled but the movement flag is set: reset the recognizer.
            useCase.shouldPerformTracking.get() && frozen -> {
                // This sits outside runCatching, so an exception from reset() propagates and None
                // is not emitted.
                useCase.recognizer.reset()
                useCase._tracking.emit(RecognitionResults.None)
            }
            else -> useCase._tracking.emit(RecognitionResults.None)
        }
    }

}
