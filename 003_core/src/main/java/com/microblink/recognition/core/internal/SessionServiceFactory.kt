/*
 * Holds the SessionService used internally, choosing a network-backed implementation only when the
 * SDK is initialized.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.SessionService

internal object SessionServiceFactory {
    /**
     * Evaluated once, when the object is first accessed. If the SDK is not yet initialized at that
     * point, this stays SDK_NOT_INITIALIZED until the var is reassigned.
     */
    internal var service: SessionService = create()

    @JvmStatic
    @JvmName("create")
    private fun create(events: Events = BlinkRecognitionSdk.events): SessionService =
        if (BlinkRecognitionSdk.initialized) {
            // The client reads the token store and environment from BlinkRecognitionSdk at the
            // moment of creation.
            SessionServiceImpl(
                client = NetworkClient.get(
                    tokenStore = BlinkRecognitionSdk.tokenStore,
                    environment = BlinkRecognitionSdk.environment,
                    events = events,
                ),
                events = events
            )
        } else {
            SessionServiceImpl.SDK_NOT_INITIALIZED
        }
}
