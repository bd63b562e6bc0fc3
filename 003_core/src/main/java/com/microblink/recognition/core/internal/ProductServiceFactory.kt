/*
 * Builds ProductService instances. It picks a network-backed implementation or a fixed failing
 * one, depending on whether the SDK reports itself initialized. The same events sink goes to both
 * the network client and the service.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.ProductService
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

object ProductServiceFactory {

    @JvmStatic
    @JvmName("create")
    fun create(events: Events = Events.NONE): ProductService {
        // The check runs on each call, so a service created before initialization keeps failing
        // even after the SDK is initialized later.
        return if (BlinkRecognitionSdk.initialized()) {
            val client = NetworkClient.get(
                tokenStore = BlinkRecognitionSdk.tokenStore,
                environment = BlinkRecognitionSdk.environment(),
                events = events
            )

            ProductServiceImpl(
                client = client,
                events = events
            )

        } else {
            ProductServiceImpl.SDK_NOT_INITIALIZED
        }
    }
}
