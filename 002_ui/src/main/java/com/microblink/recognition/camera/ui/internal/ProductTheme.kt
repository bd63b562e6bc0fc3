package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Central access point for UI style configurations. */
internal object ProductTheme {
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeColorsProvider.current

    val boundaryStyle: BoundaryStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalBoundaryProvider.current

    val statusBannerStyle: StatusBannerStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalStatusBannerStyleProvider.current

    val promotionBannerStyle: PromotionBannerStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalPromotionBannerStyleProvider.current

    val promotionTagStyle: PromotionTagStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalPromotionTagStyleProvider.current

    val closeButtonStyle: CloseButtonStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalCloseButtonStyleProvider.current

    val cameraButtonStyle: CameraButtonStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalCameraButtonStyleProvider.current

    val resultIndicatorStyle: ResultIndicatorStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalResultIndicatorStyleProvider.current

    val resultCardStyle: ResultCardStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalResultCardStyleProvider.current

    val resultDetailsStyle: ResultDetailsStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalResultDetailsStyleProvider.current

    val resultListContainerStyle: ResultListContainerStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalResultListContainerStyleProvider.current

    val scanAgainButtonStyle: ScanAgainButtonStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalScanAgainButtonStyleProvider.current

    val storeDisplayStyle: StoreDisplayStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalStoreDisplayStyleProvider.current

    val permissionOverlayStyle: PermissionOverlayStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalPermissionOverlayStyleProvider.current
}
