/*
 * Builds a ProductsUseCase from the RecognitionViewModel's capture source, coroutine scope,
 * location, session and product options. As a () -> ProductsUseCase, it reads the view model on
 * each invoke rather than at construction, so every use case it creates sees the values current at
 * that moment.
 */
package com.microblink.recognition.camera.ui

import android.app.Application
import com.microblink.recognition.core.ProductsUseCase

internal class ProductsUseCaseFactory(
    private val application: Application,
    private val viewModel: RecognitionViewModel
) : () -> ProductsUseCase {
    override fun invoke(): ProductsUseCase {
        // The three settings blocks are lambdas with receivers. They read viewModel.settings only
        // when ProductsUseCase runs them, then copy the frame quality and format, the promotions
        // flag, and the store detection switch, unit and radius onto their receivers.
        return ProductsUseCase(
            context = application,
            source = viewModel.imageCaptureUseCase.imageCaptured,
            coroutineScope = viewModel.closeableCoroutineScope,
            location = viewModel.location,
            session = viewModel.sessionUseCase.session,
            country = viewModel.settings.productsOptions.country,
            frameSettings = {
                val options = viewModel.settings.productsOptions.frameOptions
                quality = options.quality
                format = options.format
            },
            featureSettings = {
                promotions =
                    viewModel.settings.productsOptions.shouldReturnPromotions
            },
            storeSettings = {
                val options = viewModel.settings.productsOptions.storeDetectionOptions
                storeDetectionEnabled = options.enabled()
                units = options.unitOfDistance()
                radius = options.radius()
            }
        )
    }
}
