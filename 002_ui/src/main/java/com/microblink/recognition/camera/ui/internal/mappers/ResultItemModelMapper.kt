package com.microblink.recognition.camera.ui.internal.mappers

import com.microblink.recognition.camera.ui.internal.ResultItemModel
import com.microblink.recognition.camera.ui.internal.models.ProductUiModel
import com.microblink.recognition.camera.ui.internal.models.PromotionUiModel

internal fun ProductUiModel.toResultItemModel(): ResultItemModel.Product {
    return ResultItemModel.Product(
        id = id,
        imageUrl = imageUrl,
        title = title,
        subtitle = subtitle,
        description = toDescription(),
    )
}

internal fun PromotionUiModel.toResultItemModel(associatedProduct: ProductUiModel): ResultItemModel.Promotion {
    return ResultItemModel.Promotion(
        id = id,
        thumbnailUrl = thumbnailUrl,
        title = associatedProduct.title,
        subtitle = associatedProduct.subtitle,
        description = description,
        bannerText = bannerText,
    )
}

private fun ProductUiModel.toDescription(): String? {
    val list = listOf(sector, department, majorCategory, upc)
    // All four fields must be non-empty, e.g. "Food | Dairy | Milk\n(0123)". Otherwise there is no
    // description.
    if (list.all { !it.isNullOrEmpty() }) {
        return "$sector | $department | $majorCategory\n($upc)"
    }
    return null
}
