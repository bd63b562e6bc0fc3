/*
 * Wraps products and products-session models into their public types by handing each model to a
 * matching builder action, which copies the fields.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Products
import com.microblink.recognition.core.ProductsSession
import com.microblink.recognition.core.internal.models.ProductsModel
import com.microblink.recognition.core.internal.models.ProductsSessionModel

internal fun ProductsModel.toProducts() = Products(ProductsBuilderAction(this))

internal fun ProductsSessionModel.toProductsSession() = ProductsSession(ProductsSessionBuilderAction(this))
