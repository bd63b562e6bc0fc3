package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The private constructor plus this annotation makes the generated copy() private too, so
 * instances come only from the Builder or the Products {} function.
 */
@ConsistentCopyVisibility
@Parcelize
data class Products private constructor(
    /**
     * List of recognized [products][Product].
     */
    @get:JvmName("products")
    val products: List<Product> = emptyList(),
    /**
     * The country code detected in this scan.
     */
    @get:JvmName("countryCode")
    val countryCode: String? = null,
    /**
     * Recognized promotions.
     */
    @get:JvmName("promotions")
    val promotions: Promotions? = null,
    /**
     * Session information of this scan.
     */
    @get:JvmName("session")
    val session: ProductsSession? = null,
    /**
     * Information about the detected store.
     */
    @get:JvmName("storeDetection")
    val storeDetection: StoreDetection? = null,
) : Parcelable {

    /**
     * Builder for [Products] instances.
     */
    public class Builder {
        private var storeDetection: StoreDetection? = null
        /**
         * Defaults to an empty list rather than null, matching the constructor default.
         */
        private var products: List<Product> = emptyList()
        private var countryCode: String? = null
        private var promotions: Promotions? = null
        private var session: ProductsSession? = null

        /**
         * Each setter returns the builder for chaining; setting a property twice keeps the last
         * value.
         */
        fun storeDetection(storeDetection: StoreDetection?) = apply { this.storeDetection = storeDetection }
        fun products(products: List<Product>) = apply { this.products = products }
        fun countryCode(countryCode: String?) = apply { this.countryCode = countryCode }
        fun promotions(promotions: Promotions?) = apply { this.promotions = promotions }
        fun session(session: ProductsSession?) = apply { this.session = session }

        /**
         * Creates an instance of [Products] from set properties.
         */
        fun build(): Products = Products(
            products = products,
            countryCode = countryCode,
            promotions = promotions,
            session = session,
            storeDetection = storeDetection
        )
    }

    /**
     * NONE holds an empty product list and null for every other property.
     */
    public companion object {
        /**
         * A [Products] instance with all optional properties omitted.
         */
        @JvmField
        public val NONE: Products = Products {}
    }
}

/**
 * Creates an instance of [Products] configured by [initializer].
 */
public fun Products(initializer: Products.Builder.() -> Unit): Products =
    Products.Builder().apply(initializer).build()
