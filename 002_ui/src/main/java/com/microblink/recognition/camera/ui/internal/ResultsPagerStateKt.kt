/*
 * Turns one product into pager state, with one result item per promotion.
 */
@file:JvmName("ResultsPagerStateKt")

package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.camera.ui.internal.mappers.toResultItemModel
import com.microblink.recognition.camera.ui.internal.models.ProductUiModel

/**
 * With three promotions this gives three items; with none it falls back to one item built from the
 * product, so the list is never empty.
 */
internal fun ProductUiModel.toResultsPagerState(): ResultsPagerState =
    this.promotions.map { it.toResultItemModel(this) }.ifEmpty { listOf(this.toResultItemModel()) }
        .let { ResultsPagerState.FoundResults(it) }
