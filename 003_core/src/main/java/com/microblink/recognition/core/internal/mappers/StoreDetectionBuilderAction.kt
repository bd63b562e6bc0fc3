/*
 * Fills a StoreDetection builder with the detected store. The store is converted through the store
 * mapping extension when the model has one and is passed as null when it does not.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.StoreDetection
import com.microblink.recognition.core.internal.models.StoreDetectionModel

internal class StoreDetectionBuilderAction(private val storeDetectionModel: StoreDetectionModel) :
    (StoreDetection.Builder) -> Unit {

    override fun invoke(builder: StoreDetection.Builder) {
        builder.store(storeDetectionModel.store?.toStore())
    }
}
