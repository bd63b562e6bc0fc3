package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stores the data needed to describe where some feature is located in a structure.
 */
@Parcelize
data class Position private constructor(
    @get:JvmName("shelfIndex") val shelfIndex: Int? = null,
    @get:JvmName("productIndex") val productIndex: Int? = null
): Parcelable {

    /**
     * Both indices default to null, and build accepts any mix. A Position may carry only a shelf
     * index, only a product index, or neither.
     */
    class Builder {
        private var shelfIndex: Int? = null
        private var productIndex: Int? = null

        fun shelfIndex(shelfIndex: Int?) = apply { this.shelfIndex = shelfIndex }

        fun productIndex(productIndex: Int?) = apply { this.productIndex = productIndex }

        fun build() = Position(shelfIndex, productIndex)
    }

}

/**
 * Builds a [Position] by configuring a [Position.Builder].
 */
fun Position(initializer: Position.Builder.() -> Unit): Position = Position.Builder().apply(initializer).build()
