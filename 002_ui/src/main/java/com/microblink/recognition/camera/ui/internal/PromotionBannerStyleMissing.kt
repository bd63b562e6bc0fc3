/*
 * A style provider in which every call throws IllegalStateException with a message saying no
 * PromotionBannerStyle was provided.
 */
package com.microblink.recognition.camera.ui.internal

internal object PromotionBannerStyleMissing : () -> PromotionBannerStyle {
    override fun invoke(): PromotionBannerStyle {
        error("No PromotionBannerStyle provided")
    }
}
