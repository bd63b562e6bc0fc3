/*
 * Builds public StoreDetection and Store values from their models, each by passing the model to a
 * matching builder action that fills the result.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Store
import com.microblink.recognition.core.StoreDetection
import com.microblink.recognition.core.internal.models.StoreDetectionModel
import com.microblink.recognition.core.internal.models.StoreModel

internal fun StoreDetectionModel.toStoreDetection() = StoreDetection(StoreDetectionBuilderAction(this))

internal fun StoreModel.toStore() = Store(StoreBuilderAction(this))
