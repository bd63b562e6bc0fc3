/*
 * Captures every style set plus the content so ProductTheme can be composed later as a no-argument
 * composable with exactly these arguments.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

internal class ProductThemeLambda(
    private val colors: ThemeColors,
    private val boundary: BoundaryStyle,
    private val statusBanner: StatusBannerStyle,
    private val promotionBanner: PromotionBannerStyle,
    private val promotionTag: PromotionTagStyle,
    private val closeButton: CloseButtonStyle,
    private val cameraButton: CameraButtonStyle,
    private val resultIndicator: ResultIndicatorStyle,
    private val resultCard: ResultCardStyle,
    private val resultDetails: ResultDetailsStyle,
    private val scanAgainButton: ScanAgainButtonStyle,
    private val resultListContainer: ResultListContainerStyle,
    private val storeDisplay: StoreDisplayStyle,
    private val permissionOverlay: PermissionOverlayStyle,
    private val content: @Composable (() -> Unit),
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must follow ProductTheme's parameter list when
        // a style is added or removed.
        ProductTheme(
            colors, boundary, statusBanner, promotionBanner, promotionTag, closeButton,
            cameraButton, resultIndicator, resultCard,
            resultDetails, scanAgainButton, resultListContainer,
            storeDisplay, permissionOverlay, content,
        )
    }
}
