package com.microblink.recognition.camera.ui

import android.os.Parcelable

import com.microblink.recognition.core.Country

import kotlinx.parcelize.Parcelize

/**
 * Options for updating frame data and propagating it to the recognizers used during the
 * product scanning.
 *
 * Creating products options is done using [ProductsOptions.Builder].
 *
 * @property [country] The [Country] of the product scanning.
 * @property [shouldReturnPromotions] Set to `true` if the recognizer should try to look
 * for the promotion offers on the products.
 * @property [storeDetectionOptions] The [StoreDetectionOptions] which define how the SDK
 * decides in which store the retailer is.
 * @property [frameOptions] The [FrameOptions] to customize the multi-frame scanning.
 */
@Parcelize
class ProductsOptions private constructor(
    @get:JvmName("country") val country: Country,
    @get:JvmName("shouldReturnPromotions") val shouldReturnPromotions: Boolean,
    @get:JvmName("storeDetectionOptions") val storeDetectionOptions: StoreDetectionOptions,
    @get:JvmName("frameOptions") val frameOptions: FrameOptions,
) : Parcelable {

    /**
     * Unlike a data class copy, every value must be passed, including the ones that do not change.
     */
    fun copy(
        country: Country,
        shouldReturnPromotions: Boolean,
        storeDetectionOptions: StoreDetectionOptions,
        frameOptions: FrameOptions,
    ): ProductsOptions {
        return ProductsOptions(country, shouldReturnPromotions, storeDetectionOptions, frameOptions)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // ProductsOptions is final, so this class check gives the same result as an is check.
        if (javaClass != other?.javaClass) return false

        other as ProductsOptions

        if (country != other.country) return false
        if (shouldReturnPromotions != other.shouldReturnPromotions) return false
        // These fields are compared with their own equals, and FrameOptions does not override it,
        // so that field matches only when both hold the same instance.
        if (storeDetectionOptions != other.storeDetectionOptions) return false
        if (frameOptions != other.frameOptions) return false

        return true
    }

    /**
     * This must hash the same fields as equals so that equal options always give equal hashes, and
     * 31 is the usual polynomial multiplier.
     */
    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + shouldReturnPromotions.hashCode()
        result = 31 * result + storeDetectionOptions.hashCode()
        result = 31 * result + frameOptions.hashCode()
        return result
    }

    /**
     * frameOptions prints with the default Object toString, since FrameOptions does not override
     * it.
     */
    override fun toString(): String {
        return "ProductsOptions(country=$country, shouldReturnPromotions=$shouldReturnPromotions, " +
            "storeDetectionOptions=$storeDetectionOptions, frameOptions=$frameOptions)"
    }

    /**
     * Class responsible for generating [ProductsOptions].
     */
    class Builder {

        /**
         * Country.default() is evaluated once per Builder, when the builder is created.
         */
        private var country = Country.default()
        /**
         * Promotions are requested unless turned off explicitly.
         */
        private var shouldReturnPromotions = true
        /**
         * Each builder creates its own default instances, so options from two fresh builders are
         * not equal, because their FrameOptions differ by identity.
         */
        private var storeDetectionOptions = StoreDetectionOptions.Builder().build()
        private var frameOptions = FrameOptions.Builder().build()

        /**
         * Set the [country] of the product scanning.
         *
         * @param [country] The country of the product scanning.
         * @return The current products options builder.
         */
        fun country(country: Country) = apply {
            this.country = country
        }

        /**
         * Set to `true` if the recognizer should try to look for the promotion offers on the products.
         * @param [shouldReturnPromotions] `true` if the recognizer should try to look for the promotion offers
         * on the products. Default: true
         */
        fun shouldReturnPromotions(shouldReturnPromotions: Boolean) = apply {
            this.shouldReturnPromotions = shouldReturnPromotions
        }

        /**
         * Set the [StoreDetectionOptions] which define how the SDK will figure out in which store the retailer is.
         *
         * @return The current products options builder.
         */
        fun storeDetectionOptions(storeDetectionOptions: StoreDetectionOptions) = apply {
            this.storeDetectionOptions = storeDetectionOptions
        }

        /**
         * Set the [FrameOptions] which configures the multi-frame scan on top of which the
         * product scan is based.
         * @param [frameOptions] Multi frame scan options. Default provided in [FrameOptions].
         */
        fun frameOptions(frameOptions: FrameOptions) = apply {
            this.frameOptions = frameOptions
        }

        /**
         * Creates new [ProductsOptions] configuration using the provided builder.
         *
         * @return A new [ProductsOptions] configuration with appropriate settings.
         */
        fun build(): ProductsOptions {
            // No cross-field validation happens here, and any combination of the four values is
            // accepted.
            return ProductsOptions(
                country = country,
                shouldReturnPromotions = shouldReturnPromotions,
                storeDetectionOptions = storeDetectionOptions,
                frameOptions = frameOptions,
            )
        }
    }
}

/**
 * DSL entry point: applies the initializer to a fresh builder, then builds it.
 */
fun ProductsOptions(initializer: ProductsOptions.Builder.() -> Unit): ProductsOptions {
    val builder = ProductsOptions.Builder()
    builder.initializer()
    return builder.build()
}
