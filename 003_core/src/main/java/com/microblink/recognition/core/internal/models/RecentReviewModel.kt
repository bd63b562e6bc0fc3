/*
 * Decodes a review keyed by property names; every field defaults to null, so missing keys still
 * decode.
 */
package com.microblink.recognition.core.internal.models

import kotlinx.serialization.Serializable

@Serializable
internal data class RecentReviewModel(
    val date: String? = null,
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val rating: Float? = null
)
