/*
 * Holds one product record decoded from JSON by kotlinx.serialization: position and coordinate
 * data, product and catalog fields, and a nested list of further ProductModel entries.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null rather than
 * failing; SerialName maps the snake_case keys.
 */
@Serializable
internal data class ProductModel(
    val coordinates: CoordinatesModel? = null,
    val position: PositionModel? = null,
    val upc: String? = null,
    val confidence: Float? = null,
    @SerialName("product_name")
    val productName: String? = null,
    val brand: String? = null,
    val size: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val sector: String? = null,
    val department: String? = null,
    @SerialName("major_category")
    val majorCategory: String? = null,
    val discovery: DiscoveryModel? = null,
    @SerialName("possible_products")
    val possibleProducts: List<ProductModel>? = null,
    @SerialName("encrypted_coordinates")
    val encryptedCoordinates: String? = null,
    @SerialName("back_facing")
    val backFacing: Boolean? = null
)
