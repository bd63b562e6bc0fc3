/*
 * Turns each surface result from a flow into a recognition result, which it emits on the use
 * case's products stream. A failure passes its throwable through, and None stays None. A success
 * triggers a search on the use case's service, using the bitmap data, a fresh random id, the
 * current location and the session id if a session has been created. If the search throws or
 * returns a failure, the throwable is reported to the use case's events and then emitted as a
 * Failure, so the error does not leave emit.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.FeatureSettings
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.services.StoreSettings

import kotlinx.coroutines.flow.FlowCollector

internal class ProductsFlowCollector(
    private val useCase: ProductsUseCase,
    private val country: Country,
    private val frameSettings: FrameSettings.() -> Unit,
    private val featureSettings: FeatureSettings.() -> Unit,
    private val storeSettings: StoreSettings.() -> Unit,
) : FlowCollector<SurfaceResults<BitmapSource>> {

    override suspend fun emit(value: SurfaceResults<BitmapSource>) {
        handleResults(value)
    }

    private suspend fun handleResults(results: SurfaceResults<BitmapSource>) {
        when (results) {
            is SurfaceResults.Failure -> {
                useCase._products.emit(RecognitionResults.Failure(results.throwable))
            }

            is SurfaceResults.Success -> {
                try {
                    // getOrThrow turns a failed result into an exception, so search failures and
                    // thrown errors both go to the catch below. The session id is null unless the
                    // session state is Created.
                    val products = useCase.service.search(
                        results.data,
                        UniqueId().value,
                        Android,
                        country,
                        useCase.location.value.toLocation(),
                        (useCase.session.value as? SessionState.Created)
                            ?.session
                            ?.id,
                        frameSettings,
                        featureSettings,
                        storeSettings,
                    ).getOrThrow()
                    useCase._products.emit(RecognitionResults.Found(products))
                } catch (t: Throwable) {
                    // The error is first reported on the events channel, then emitted as a Failure
                    // so that products subscribers still get a result for this input.
                    useCase.events.throwable { t }
                    useCase._products.emit(RecognitionResults.Failure(t))
                }
            }

            is SurfaceResults.None -> {
                useCase._products.emit(RecognitionResults.None)
            }
        }
    }
}
