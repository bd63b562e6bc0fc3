/*
 * Base for holders that expose a state flow and parameters.
 */
package com.microblink.recognition.camera.ui.internal

import kotlinx.coroutines.flow.Flow

internal abstract class StateHolder<T, P> {
    abstract val params: P
    abstract val state: Flow<T>
}
