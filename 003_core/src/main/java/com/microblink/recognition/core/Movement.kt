package com.microblink.recognition.core

import java.io.Closeable
import kotlin.jvm.JvmField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Non-empty instance tries to get device moving data
 * and determines if the device is moving.
 */
@InternalRecognitionApi
open class Movement: Closeable {

    /**
     * Emits whether the device is currently moving.
     */
    open fun detection(): StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Nothing to release by default; subclasses that hold sensor listeners override this.
     */
    override fun close() {
    }

    /**
     * [NONE] always reports false, since the base [detection] returns a new flow fixed at false on
     * each call.
     */
    companion object {

        /**
         * Empty instance that never reports movement.
         */
        @JvmField
        val NONE: Movement = object : Movement() {}
    }
}
