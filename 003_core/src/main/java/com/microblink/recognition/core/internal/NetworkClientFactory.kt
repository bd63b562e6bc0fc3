/*
 * Each call looks up the network client for the current SDK environment and returns a copy of it.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BlinkRecognitionSdk

internal class NetworkClientFactory(
    private val store: TokenStore,
) : () -> NetworkClient by {
    NetworkClient.get(store, BlinkRecognitionSdk.environment, store.events).copy()
}
