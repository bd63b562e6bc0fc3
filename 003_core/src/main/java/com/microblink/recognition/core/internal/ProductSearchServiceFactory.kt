/*
 * Supplies the shared ProductSearchService: a network-backed implementation when the SDK is
 * initialized, otherwise a stub whose every search fails with a license error.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.ProductSearchService

internal object ProductSearchServiceFactory {

    @JvmStatic
    @JvmName("create")
    private fun create(events: Events = BlinkRecognitionSdk.events): ProductSearchService =
        if (BlinkRecognitionSdk.initialized) {
            ProductSearchServiceImpl(
                client = NetworkClient.get(BlinkRecognitionSdk.tokenStore, BlinkRecognitionSdk.environment, events),
                events = events,
            )
        } else ProductSearchServiceImpl.SDK_NOT_INITIALIZED

    /**
     * Evaluated once when the object is first loaded, so if the SDK is not initialized at that
     * moment, the stub stays in place until this var is reassigned.
     */
    internal var service = create()
}
