package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Products model; every field is optional and defaults to null.
 */
@Serializable
internal data class ProductsModel(
    val success: Boolean? = null,
    val errors: List<String>? = null,
    val products: List<ProductModel>? = null,
    @SerialName("country_code") val countryCode: String? = null,
    val promotions: PromotionsModel? = null,
    val session: ProductsSessionModel? = null,
    @SerialName("store_detection") val storeDetection: StoreDetectionModel? = null
)
