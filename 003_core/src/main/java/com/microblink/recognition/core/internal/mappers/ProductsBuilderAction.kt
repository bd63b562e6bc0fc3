/*
 * Copies a products model onto a Products builder when invoked. Nested products, promotions,
 * session and store detection each go through their own mapping extensions. A missing product list
 * becomes an empty list, while other missing nested parts are passed as null.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Products
import com.microblink.recognition.core.internal.models.ProductsModel

internal class ProductsBuilderAction(private val productsModel: ProductsModel) :
    (Products.Builder) -> Unit {

    override fun invoke(builder: Products.Builder) {
        builder.products(productsModel.products?.toProducts() ?: emptyList())
        builder.countryCode(productsModel.countryCode)
        builder.promotions(productsModel.promotions?.toPromotions())
        builder.session(productsModel.session?.toProductsSession())
        builder.storeDetection(productsModel.storeDetection?.toStoreDetection())
    }
}
