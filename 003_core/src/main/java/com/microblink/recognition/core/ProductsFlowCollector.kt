package com.microblink.recognition.core

import com.microblink.recognition.core.internal.SessionId
import com.microblink.recognition.core.internal.services.SessionSettings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each surface result into one emission on useCase._products: Failure, Found or None.
 */
internal class ProductsFlowCollector(
    private val useCase: ProductsUseCase,
    private val country: Country,
    private val promotions: (Promotions.Builder) -> Unit,
    private val sessionSettings: (SessionSettings) -> Unit,
    private val searchSettings: (SessionSettings) -> Unit,
) : FlowCollector<SurfaceResults> {

    override suspend fun emit(value: SurfaceResults) {
        handleResults(value)
    }

    private suspend fun handleResults(results: SurfaceResults) {
        when (results) {
            is SurfaceResults.Failure -> {
                // Upstream failures are forwarded as-is, without passing through events.throwable.
                useCase._products.emit(RecognitionResults.Failure(results.throwable))
            }

            is SurfaceResults.Success -> {
                // Errors from search, including a failed Result from getOrThrow, are reported to
                // events and then emitted as Failure.
                try {
                    val products = useCase.service.search(
                        results.data,
                        UniqueId(),
                        Android,
                        country,
                        useCase.location.value.toLocation(),
                        (useCase.session.value as? SessionState.Created)
                            ?.session
                            ?.id()?.let { SessionId(it) },
                        promotions,
                        sessionSettings,
                        searchSettings,
                    ).getOrThrow()
                    useCase._products.emit(RecognitionResults.Found(products))
                } catch (t: Throwable) {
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
