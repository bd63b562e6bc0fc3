package com.microblink.recognition.core.internal.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a store missing any key still decodes.
 */
@Serializable
internal data class StoreModel(
    @SerialName("id")
    val id: Long? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("merchant_name")
    val merchantName: String? = null,
    @SerialName("address_line_1")
    val addressLine1: String? = null,
    @SerialName("address_line_2")
    val addressLine2: String? = null,
    @SerialName("address_line_3")
    val addressLine3: String? = null,
    @SerialName("address")
    val address: String? = null,
    @SerialName("city")
    val city: String? = null,
    @SerialName("state")
    val state: String? = null,
    @SerialName("zip_code")
    val zipCode: String? = null,
    @SerialName("category")
    val category: List<String>? = null,
    @SerialName("latitude")
    val latitude: Double? = null,
    @SerialName("longitude")
    val longitude: Double? = null,
    @SerialName("country")
    val country: String? = null,
    @SerialName("distance")
    val distance: Double? = null,
    @SerialName("units")
    val units: String? = null
)
