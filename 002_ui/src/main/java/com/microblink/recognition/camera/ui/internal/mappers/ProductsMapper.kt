/*
 * Converts recognition results into UI product models. Repeated products are collapsed to their
 * first occurrence, and promotions are attached by that occurrence's index. Positions are gathered
 * from every equal entry, each decrypted and decoded from its encrypted coordinates. Invalid
 * products are dropped. A running list collects every distinct promotion in first-seen order.
 */
@file:JvmName("ProductsMapper")

package com.microblink.recognition.camera.ui.internal.mappers

import android.graphics.Point

import com.microblink.recognition.camera.ui.internal.ProductPosition
import com.microblink.recognition.camera.ui.internal.Secure
import com.microblink.recognition.camera.ui.internal.models.CoordinatesModel
import com.microblink.recognition.camera.ui.internal.models.ProductUiModel
import com.microblink.recognition.camera.ui.internal.models.ProductsUiModelState
import com.microblink.recognition.camera.ui.internal.models.PromotionUiModel
import com.microblink.recognition.core.Product
import com.microblink.recognition.core.Products
import com.microblink.recognition.core.internal.decode
import com.microblink.recognition.core.internal.decrypt

import kotlin.math.abs

internal fun Products.toProductsUiModelState(secure: Secure): ProductsUiModelState {
    val allCumulativePromotions = mutableListOf<PromotionUiModel>()
    val products = this.products
        .withIndex()
        // keep only the first occurrence of each product, together with its index
        .fold(mutableListOf<Pair<Int, Product>>()) { acc, product ->
            if (acc.none { it.second == product.value }) {
                acc.add(product.index to product.value)
            }
            acc
        }.mapNotNull { (index, prod) ->
            val promotions = promotions
                ?.allPromotions()
                ?.filter {
                    // Only promotions whose qualifying indices include the first occurrence's
                    // index are attached.
                    it.qualifiedProductIndices?.contains(index) == true
                }
                ?.map { it.toPromotionUIModel() }
                ?.distinct()
                .orEmpty()
            // This runs before the validity check, so the promotions of a product that is later
            // dropped still reach the cumulative list.
            promotions.forEach { promotion ->
                if (promotion !in allCumulativePromotions) {
                    allCumulativePromotions.add(promotion)
                }
            }
            this.products.toProductUiModel(index, prod, promotions, secure)
        }
    return ProductsUiModelState.Found(products, allCumulativePromotions)
}

private fun List<Product>.toProductUiModel(
    index: Int,
    product: Product,
    promotions: List<PromotionUiModel>,
    secure: Secure,
): ProductUiModel? = if (product.isValid) {
    // Title is the brand when it is non-empty, else the product name. Subtitle is the product name
    // only when the brand is non-empty. For example, brand "A" and name "B" give title A and
    // subtitle B, while a null brand gives title B and no subtitle.
    ProductUiModel(
        id = index,
        title = product.brand
            ?.takeIf { brand -> !brand.isNullOrEmpty() }
            ?: product.productName,
        subtitle = product.brand
            ?.takeUnless { brand -> brand.isNullOrEmpty() }
            ?.let { product.productName },
        sector = product.sector,
        department = product.department,
        majorCategory = product.majorCategory,
        upc = product.upc,
        imageUrl = product.imageUrl,
        positions = this.filter { it == product }
            .mapNotNull { it.decryptCoordinates(secure) },
        promotions = promotions,
    )
} else {
    null
}

/**
 * Returns null when there are no encrypted coordinates. Any failure while decrypting or decoding
 * also gives null, so that position is skipped.
 */
private fun Product.decryptCoordinates(secure: Secure): ProductPosition? {
    val data = encryptedCoordinates?.coordinates
        ?: return null
    val decryptionKey = secure.decryption()

    return runCatching {
        decode(CoordinatesModel.serializer()) { decrypt(data, decryptionKey) }
            .toPosition()
    }.getOrNull()
}

/**
 * A product counts as valid if any one of UPC, name or brand is non-empty.
 */
private val Product.isValid
    get() = !upc.isNullOrEmpty() || !productName.isNullOrEmpty() || !brand.isNullOrEmpty()

/**
 * Missing coordinates default to 0. The corner uses the first pair truncated to int, and the size
 * is the absolute difference. For example, oneX 10.7 and twoX 4.2 give x 10 and width 6.5.
 */
private fun CoordinatesModel.toPosition(): ProductPosition {
    val xMin = oneX ?: DEFAULT_COORDINATE
    val xMax = twoX ?: DEFAULT_COORDINATE
    val yMin = oneY ?: DEFAULT_COORDINATE
    val yMax = twoY ?: DEFAULT_COORDINATE

    return ProductPosition(
        topLeft = Point(xMin.toInt(), yMin.toInt()),
        width = abs(xMax - xMin).toFloat(),
        height = abs(yMax - yMin).toFloat(),
    )
}

private const val DEFAULT_COORDINATE = 0.0
