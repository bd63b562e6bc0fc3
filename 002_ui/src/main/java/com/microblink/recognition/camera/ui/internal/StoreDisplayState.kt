/*
 * Store lookup result: either none, or a name with an optional address.
 */
package com.microblink.recognition.camera.ui.internal

internal sealed class StoreDisplayState {
    object None: StoreDisplayState()
    data class Found(val name: String, val address: String?): StoreDisplayState()
}
