/*
 * Carries one product's display fields with its positions and promotions; every text field may be
 * null, while both lists are non-null but may be empty.
 */
package com.microblink.recognition.camera.ui.internal.models

import com.microblink.recognition.camera.ui.internal.ProductPosition

internal data class ProductUiModel(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    val sector: String?,
    val department: String?,
    val majorCategory: String?,
    val upc: String?,
    val imageUrl: String?,
    val positions: List<ProductPosition>,
    val promotions: List<PromotionUiModel>
)
