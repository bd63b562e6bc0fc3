/*
 * Fills a ProductsSession builder from a session model when invoked, passing its session id and
 * frame id straight through with no conversion.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.ProductsSession
import com.microblink.recognition.core.internal.models.ProductsSessionModel

internal class ProductsSessionBuilderAction(private val sessionModel: ProductsSessionModel) :
    (ProductsSession.Builder) -> Unit {

    override fun invoke(builder: ProductsSession.Builder) {
        builder.sessionId(sessionModel.sessionId)
        builder.frameId(sessionModel.frameId)
    }
}
