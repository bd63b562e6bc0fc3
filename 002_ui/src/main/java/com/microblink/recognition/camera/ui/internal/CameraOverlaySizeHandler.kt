/*
 * Each call replaces the shared state's value, so anything reading that state sees the newest
 * size.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

// Stores the measured overlay size.
internal class CameraOverlaySizeHandler(private val sizeState: MutableState<IntSize>) : (IntSize) -> Unit
{
    override fun invoke(size: IntSize)
    {
        sizeState.value = size
    }
}
