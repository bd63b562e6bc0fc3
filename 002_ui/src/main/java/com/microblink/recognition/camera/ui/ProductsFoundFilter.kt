/*
 * Passes on only the Found results of an upstream recognition flow of products, and drops all
 * other results without notice.
 */
package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.Products
import com.microblink.recognition.core.RecognitionResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsFoundFilter(private val upstream: Flow<RecognitionResults<Products>>): Flow<RecognitionResults<Products>> {
    override suspend fun collect(collector: FlowCollector<RecognitionResults<Products>>) {
        upstream.collect {
            // Emission happens inside the upstream collect, so a slow collector suspends the
            // upstream in turn.
            when (it){
                is RecognitionResults.Found -> {
                    collector.emit(it)
                }
                else -> {}
            }
        }
    }
}
