/*
 * Outcome of a product lookup: either nothing found or result items.
 */
package com.microblink.recognition.camera.ui.internal

internal sealed class ResultsPagerState {
    object NoResultsFound : ResultsPagerState()
    data class FoundResults(val items: List<ResultItemModel>): ResultsPagerState()
}
