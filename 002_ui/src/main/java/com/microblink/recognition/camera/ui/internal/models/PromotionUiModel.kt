/*
 * Immutable value holding one promotion's display data; each text field and image URL may be null.
 */
package com.microblink.recognition.camera.ui.internal.models

internal data class PromotionUiModel(
    val id: Int,
    val title: String?,
    val description: String?,
    val limitationDetails: String?,
    val bannerText: String?,
    val thumbnailUrl: String?,
    val expandedImageUrl: String?,
) {
    companion object {
        /**
         * Set to -1, outside the usual positive id range.
         */
        const val INVALID_ID = -1
    }
}
