package com.microblink.recognition.camera.ui.internal

/**
 * Represents a single result item – either a **promotion** or a **product**.
 *
 * Uses a sealed class so that the two item kinds are exhaustively handled at compile time.
 *
 * @property id Identifier of the item.
 * @property imageUrl Optional image URL of the item.
 * @property title Optional primary text of the item.
 * @property subtitle Optional secondary text of the item.
 * @property description Optional description text of the item.
 */
sealed class ResultItemModel(
    val id: Int,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
) {

    /**
     * Represents a product result item.
     *
     * @property productId ID of the product.
     * @property productImageUrl Optional image URL of the product.
     * @property productTitle Optional product name text.
     * @property productSubtitle Optional secondary text of the product.
     * @property productDescription Optional description text of the product.
     */
    data class Product(
        val productId: Int,
        val productImageUrl: String? = null,
        val productTitle: String? = null,
        val productSubtitle: String? = null,
        val productDescription: String? = null,
    ) : ResultItemModel(
        id = productId,
        imageUrl = productImageUrl,
        title = productTitle,
        subtitle = productSubtitle,
        description = productDescription,
    )

    /**
     * Represents a promotion result item.
     *
     * @property promotionId ID of the promotion.
     * @property promotionImageUrl Optional image URL of the promotion.
     * @property promotionTitle Optional promotion name text.
     * @property promotionSubtitle Optional secondary text of the promotion.
     * @property promotionDescription Optional description text of the promotion.
     * @property promotionTagText Optional tag text of the promotion.
     */
    data class Promotion(
        val promotionId: Int,
        val promotionImageUrl: String? = null,
        val promotionTitle: String? = null,
        val promotionSubtitle: String? = null,
        val promotionDescription: String? = null,
        val promotionTagText: String? = null,
    ) : ResultItemModel(
        id = promotionId,
        imageUrl = promotionImageUrl,
        title = promotionTitle,
        subtitle = promotionSubtitle,
        description = promotionDescription,
    )
}
