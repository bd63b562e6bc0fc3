/*
 * Maps UI products and promotions into result list items. A promotion item borrows its product's
 * title and subtitle.
 */
package com.microblink.recognition.camera.ui.internal.mappers

import com.microblink.recognition.camera.ui.internal.ResultItemModel
import com.microblink.recognition.camera.ui.internal.models.ProductUiModel
import com.microblink.recognition.camera.ui.internal.models.PromotionUiModel

internal fun ProductUiModel.toResultItemModel(): ResultItemModel.Product {
    return ResultItemModel.Product(
        productId = id,
        productImageUrl = imageUrl,
        productTitle = title,
        productSubtitle = subtitle,
        productDescription = toDescription(),
    )
}

internal fun PromotionUiModel.toResultItemModel(associatedProduct: ProductUiModel): ResultItemModel.Promotion {
    return ResultItemModel.Promotion(
        promotionId = id,
        promotionImageUrl = thumbnailUrl,
        promotionTitle = associatedProduct.title,
        promotionSubtitle = associatedProduct.subtitle,
        promotionDescription = description,
        promotionTagText = bannerText,
    )
}

private fun ProductUiModel.toDescription(): String? {
    val list = listOf(sector, department, majorCategory, upc)
    // A description exists only when sector, department, major category and UPC are all non-empty.
    // It gives a line like "S | D | M" followed by "(U)" on a second line.
    if (list.all { !it.isNullOrEmpty() }) {
        return "$sector | $department | $majorCategory\n($upc)"
    }
    return null
}
