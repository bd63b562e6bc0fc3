package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * As with Products, copy() stays private, so instances come only from the Builder or the
 * ProductsSession {} function.
 */
@ConsistentCopyVisibility
@Parcelize
data class ProductsSession private constructor(
    /**
     * Session ID.
     */
    @get:JvmName("sessionId")
    val sessionId: String? = null,
    /**
     * ID of the scanned frame.
     */
    @get:JvmName("frameId")
    val frameId: String? = null,
) : Parcelable {

    /**
     * Builder for [ProductsSession] instances.
     */
    public class Builder {
        /**
         * Both IDs stay null unless set, and build() passes null through unchanged.
         */
        private var sessionId: String? = null
        private var frameId: String? = null

        fun sessionId(sessionId: String?) = apply { this.sessionId = sessionId }
        fun frameId(frameId: String?) = apply { this.frameId = frameId }

        /**
         * Creates an instance of [ProductsSession] from set properties.
         */
        fun build(): ProductsSession = ProductsSession(
            sessionId = sessionId,
            frameId = frameId
        )
    }
}

/**
 * Creates an instance of [ProductsSession] configured by [initializer].
 */
public fun ProductsSession(initializer: ProductsSession.Builder.() -> Unit): ProductsSession =
    ProductsSession.Builder().apply(initializer).build()
