/*
 * Turns a public Theme into the full set of style objects the camera UI draws with, and hands them
 * down the Compose tree. The public ProductTheme resolves the palette first, then builds each
 * style by giving its matching mapper a built-in default, most of which are derived from that
 * palette. It then calls the internal overload, which publishes every value through its own static
 * composition local. Composables read the values back through the getters of the ProductTheme
 * object. These reads work only inside that provider; outside it, each local throws an error
 * naming the missing style.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.microblink.recognition.camera.ui.R
import com.microblink.recognition.camera.ui.Theme
import com.microblink.recognition.camera.ui.internal.mappers.toBannerStyle
import com.microblink.recognition.camera.ui.internal.mappers.toBoundaryStyle
import com.microblink.recognition.camera.ui.internal.mappers.toCameraButtonStyle
import com.microblink.recognition.camera.ui.internal.mappers.toCloseButtonStyle
import com.microblink.recognition.camera.ui.internal.mappers.toPermissionOverlayStyle
import com.microblink.recognition.camera.ui.internal.mappers.toPromotionBannerStyle
import com.microblink.recognition.camera.ui.internal.mappers.toPromotionTagStyle
import com.microblink.recognition.camera.ui.internal.mappers.toResultCardStyle
import com.microblink.recognition.camera.ui.internal.mappers.toResultDetailsStyle
import com.microblink.recognition.camera.ui.internal.mappers.toResultIndicatorStyle
import com.microblink.recognition.camera.ui.internal.mappers.toResultListContainerStyle
import com.microblink.recognition.camera.ui.internal.mappers.toScanAgainButtonStyle
import com.microblink.recognition.camera.ui.internal.mappers.toStoreDisplayStyle
import com.microblink.recognition.camera.ui.internal.mappers.toThemeColors

/** Central access point for UI style configurations. */
internal object ProductTheme {
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeColorsProvider.current

    /**
     * The boundary style never depends on the palette, so custom theme colors leave it unchanged.
     */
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

    /**
     * The last of the fourteen getters; each one maps one-to-one onto a local provided in the
     * internal ProductTheme overload.
     */
    val permissionOverlayStyle: PermissionOverlayStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalPermissionOverlayStyleProvider.current
}

// region Composition Locals

internal val LocalThemeColorsProvider: ProvidableCompositionLocal<ThemeColors> =
    staticCompositionLocalOf { error("No ThemeColors provided") }

/**
 * These are static locals, so reads are not tracked one by one. Providing a new value recomposes
 * everything under the provider, which suits styles that rarely change. Each default factory calls
 * error, so reading one outside ProductTheme throws at composition time.
 */
internal val LocalBoundaryProvider: ProvidableCompositionLocal<BoundaryStyle> =
    staticCompositionLocalOf { error("No BoundaryStyle provided") }

internal val LocalStatusBannerStyleProvider: ProvidableCompositionLocal<StatusBannerStyle> =
    staticCompositionLocalOf { error("No StatusBannerStyle provided") }

internal val LocalPromotionBannerStyleProvider: ProvidableCompositionLocal<PromotionBannerStyle> =
    staticCompositionLocalOf { error("No PromotionBannerStyle provided") }

internal val LocalPromotionTagStyleProvider: ProvidableCompositionLocal<PromotionTagStyle> =
    staticCompositionLocalOf { error("No PromotionTagStyle provided") }

internal val LocalCloseButtonStyleProvider: ProvidableCompositionLocal<CloseButtonStyle> =
    staticCompositionLocalOf { error("No CloseButtonStyle provided") }

internal val LocalCameraButtonStyleProvider: ProvidableCompositionLocal<CameraButtonStyle> =
    staticCompositionLocalOf { error("No CameraButtonStyle provided") }

internal val LocalResultIndicatorStyleProvider: ProvidableCompositionLocal<ResultIndicatorStyle> =
    staticCompositionLocalOf { error("No ResultIndicatorStyle provided") }

internal val LocalResultCardStyleProvider: ProvidableCompositionLocal<ResultCardStyle> =
    staticCompositionLocalOf { error("No ResultCardStyle provided") }

internal val LocalResultDetailsStyleProvider: ProvidableCompositionLocal<ResultDetailsStyle> =
    staticCompositionLocalOf { error("No ResultDetailsStyle provided") }

internal val LocalResultListContainerStyleProvider: ProvidableCompositionLocal<ResultListContainerStyle> =
    staticCompositionLocalOf { error("No ResultListContainerStyle provided") }

internal val LocalScanAgainButtonStyleProvider: ProvidableCompositionLocal<ScanAgainButtonStyle> =
    staticCompositionLocalOf { error("No ScanAgainButtonStyle provided") }

internal val LocalStoreDisplayStyleProvider: ProvidableCompositionLocal<StoreDisplayStyle> =
    staticCompositionLocalOf { error("No StoreDisplayStyle provided") }

internal val LocalPermissionOverlayStyleProvider: ProvidableCompositionLocal<PermissionOverlayStyle> =
    staticCompositionLocalOf { error("No PermissionOverlayStyle provided") }

// endregion

@Composable
fun ProductTheme(theme: Theme, content: @Composable () -> Unit) {
    // A theme without colors, or one whose mapping yields null, falls back to the built-in
    // palette. The resolved palette then feeds the palette-based defaults below, so custom colors
    // also recolor those defaults.
    val colors = theme.colors?.toThemeColors() ?: defaultThemeColors()

    // Each mapper receives a ready default that was computed before the call. The theme's own
    // style object is therefore combined with a full style, never with nothing.
    val boundary = theme.boundaryStyle.toBoundaryStyle(defaultBoundaryStyle())

    // With theme colors present, the default banner takes the theme's secondary color as its
    // background and textColor as its text color. Without them, the built-in lime and deep blue
    // are used.
    val statusBanner = theme.statusBannerStyle.toBannerStyle(defaultStatusBannerStyle(colors))
    val promotionBanner = theme.promotionBannerStyle.toPromotionBannerStyle(defaultPromotionBannerStyle(colors))
    val promotionTag = theme.promotionTagStyle.toPromotionTagStyle(defaultPromotionTagStyle(colors))

    // The close and camera button defaults ignore the palette, so custom colors never reach them
    // unless the theme supplies these styles itself.
    val closeButton = theme.closeButtonStyle.toCloseButtonStyle(defaultCloseButtonStyle())
    val cameraButton = theme.cameraButtonStyle.toCameraButtonStyle(defaultCameraButtonStyle())

    // The result indicator, details, list container, scan-again and permission overlay defaults
    // all take colors. Each therefore picks up custom palette colors.
    val resultIndicator = theme.resultIndicatorStyle.toResultIndicatorStyle(defaultResultIndicatorStyle(colors))
    val resultCard = theme.resultCardStyle.toResultCardStyle(defaultResultCardStyle())
    val resultDetails = theme.resultDetailsStyle.toResultDetailsStyle(defaultResultDetailsStyle(colors))
    val resultListContainer = theme.resultListContainerStyle.toResultListContainerStyle(defaultResultListContainerStyle(colors))
    val scanAgainButton = theme.scanAgainButtonStyle.toScanAgainButtonStyle(defaultScanAgainButtonStyle(colors))
    // Like the card and boundary defaults, the store display default is palette-independent and
    // stays white on any theme.
    val storeDisplay = theme.storeDisplayStyle.toStoreDisplayStyle(defaultStoreDisplayStyle())
    val permissionOverlay = theme.permissionOverlayStyle.toPermissionOverlayStyle(defaultPermissionOverlayStyle(colors))

    // Every argument is passed by name and filled, so none of the internal overload's own default
    // expressions run on this path.
    ProductTheme(
        colors = colors,
        boundaryStyle = boundary,
        statusBannerStyle = statusBanner,
        promotionBannerStyle = promotionBanner,
        promotionTagStyle = promotionTag,
        closeButtonStyle = closeButton,
        cameraButtonStyle = cameraButton,
        resultIndicatorStyle = resultIndicator,
        resultCardStyle = resultCard,
        resultDetailsStyle = resultDetails,
        resultListContainerStyle = resultListContainer,
        scanAgainButtonStyle = scanAgainButton,
        storeDisplayStyle = storeDisplay,
        permissionOverlayStyle = permissionOverlay,
        content = content,
    )
}

/**
 * Kotlin evaluates the default expressions in parameter order, so the palette-based defaults see
 * the colors argument. A caller that passes only colors therefore gets every palette-based style
 * recolored. Here scanAgainButtonStyle is declared before resultListContainerStyle, the reverse of
 * the public overload's call order, so arguments should be passed by name.
 */
@Composable
internal fun ProductTheme(
    colors: ThemeColors = defaultThemeColors(),
    boundaryStyle: BoundaryStyle = defaultBoundaryStyle(),
    statusBannerStyle: StatusBannerStyle = defaultStatusBannerStyle(colors),
    promotionBannerStyle: PromotionBannerStyle = defaultPromotionBannerStyle(colors),
    promotionTagStyle: PromotionTagStyle = defaultPromotionTagStyle(colors),
    closeButtonStyle: CloseButtonStyle = defaultCloseButtonStyle(),
    cameraButtonStyle: CameraButtonStyle = defaultCameraButtonStyle(),
    resultIndicatorStyle: ResultIndicatorStyle = defaultResultIndicatorStyle(colors),
    resultCardStyle: ResultCardStyle = defaultResultCardStyle(),
    resultDetailsStyle: ResultDetailsStyle = defaultResultDetailsStyle(colors),
    scanAgainButtonStyle: ScanAgainButtonStyle = defaultScanAgainButtonStyle(colors),
    resultListContainerStyle: ResultListContainerStyle = defaultResultListContainerStyle(colors),
    storeDisplayStyle: StoreDisplayStyle = defaultStoreDisplayStyle(),
    permissionOverlayStyle: PermissionOverlayStyle = defaultPermissionOverlayStyle(colors),
    content: @Composable () -> Unit
) {
    // All fourteen locals are provided in one call, so content and every descendant see a
    // consistent set. A nested ProductTheme overrides them only for its own subtree.
    CompositionLocalProvider(
        LocalThemeColorsProvider provides colors,
        LocalBoundaryProvider provides boundaryStyle,
        LocalStatusBannerStyleProvider provides statusBannerStyle,
        LocalPromotionBannerStyleProvider provides promotionBannerStyle,
        LocalPromotionTagStyleProvider provides promotionTagStyle,
        LocalCloseButtonStyleProvider provides closeButtonStyle,
        LocalCameraButtonStyleProvider provides cameraButtonStyle,
        LocalResultIndicatorStyleProvider provides resultIndicatorStyle,
        LocalResultCardStyleProvider provides resultCardStyle,
        LocalResultDetailsStyleProvider provides resultDetailsStyle,
        LocalResultListContainerStyleProvider provides resultListContainerStyle,
        LocalScanAgainButtonStyleProvider provides scanAgainButtonStyle,
        LocalStoreDisplayStyleProvider provides storeDisplayStyle,
        LocalPermissionOverlayStyleProvider provides permissionOverlayStyle,
        content = content
    )
}

// region Default Values

@Composable
private fun defaultThemeColors() = ThemeColors(
    primary = COBALT_BLUE,
    secondary = LIME,
    textColor = DEEP_BLUE
)

/**
 * A translucent black boundary. The permission overlay default reuses the same color, so the two
 * match.
 */
@Composable
private fun defaultBoundaryStyle() = BoundaryStyle(
    color = SEE_THRU_BLACK
)

/**
 * The status banner uses secondary as its background with the palette text color. Its no-results
 * message comes from a string resource, so it follows the app's locale.
 */
@Composable
private fun defaultStatusBannerStyle(colors: ThemeColors) = StatusBannerStyle(
    backgroundColor = colors.secondary,
    textColor = colors.textColor,
    noResultsTextResId = R.string.no_results_found
)

/**
 * The banner inverts the usual pairing: primary is the background and secondary is the text. With
 * the built-in palette this gives lime text on cobalt blue.
 */
@Composable
private fun defaultPromotionBannerStyle(colors: ThemeColors) = PromotionBannerStyle(
    backgroundColor = colors.primary,
    textColor = colors.secondary,
)

/**
 * The tag uses the same primary and secondary pair as the promotion banner, so a tag and a banner
 * shown together match.
 */
@Composable
private fun defaultPromotionTagStyle(colors: ThemeColors) = PromotionTagStyle(
    iconResId = R.drawable.ic_tag,
    backgroundColor = colors.primary,
    tintColor = colors.secondary,
)

/**
 * The close icon is fixed white, meant to sit over the camera preview whatever the palette.
 */
@Composable
private fun defaultCloseButtonStyle() = CloseButtonStyle(
    iconResId = R.drawable.ic_close_camera,
    tintColor = WHITE
)

/**
 * Color.Unspecified is Compose's marker for no color. It differs from the fixed white tint given
 * to the close button.
 */
@Composable
private fun defaultCameraButtonStyle() = CameraButtonStyle(
    iconResId = R.drawable.ic_shutter,
    tintColor = Color.Unspecified,
)

/**
 * The counter background is fixed white. Every other color comes from the palette.
 */
@Composable
private fun defaultResultIndicatorStyle(colors: ThemeColors) = ResultIndicatorStyle(
    backgroundColor = colors.secondary,
    promotionIconResId = R.drawable.ic_tag,
    promotionIconTintColor = colors.primary,
    promotionCounterBackgroundColor = WHITE,
    promotionCounterTextColor = colors.primary,
)

/**
 * The card is fully fixed, with white titles on black, and its details text reuses the divider
 * gray.
 */
@Composable
private fun defaultResultCardStyle() = ResultCardStyle(
    titleTextColor = WHITE,
    subtitleTextColor = WHITE,
    detailsTextColor = DIVIDER_GRAY,
    backgroundColor = BLACK
)

/**
 * The label, content and background use fixed colors, while the icon, stroke and titles follow
 * primary.
 */
@Composable
private fun defaultResultDetailsStyle(colors: ThemeColors) = ResultDetailsStyle(
    closeIconResId = R.drawable.ic_close_result_details,
    titleTextColor = colors.primary,
    detailsIconResId = R.drawable.ic_tag,
    detailsIconTintColor = colors.primary,
    detailsLabelTextColor = BLACK,
    detailsStrokeColor = colors.primary,
    detailsTitleTextColor = colors.primary,
    detailsContentTextColor = BLACK,
    backgroundColor = WHITE
)

/**
 * The container and the titles follow the palette; the sheet, notch, section headers and divider
 * use fixed colors, so they stay the same when a theme supplies its own colors.
 */
@Composable
private fun defaultResultListContainerStyle(colors: ThemeColors) = ResultListContainerStyle(
    containerBackgroundColor = colors.primary,
    sheetBackgroundColor = WHITE,
    notchColor = LIGHT_GRAY,
    titleTextColor = colors.textColor,
    sectionHeaderTextColor = LIGHT_GRAY,
    listHeaderTextColor = colors.textColor,
    dividerColor = DIVIDER_GRAY
)

/**
 * Only the text color follows the palette; the button stays white with a black icon on any theme.
 */
@Composable
private fun defaultScanAgainButtonStyle(colors: ThemeColors) = ScanAgainButtonStyle(
    backgroundColor = WHITE,
    iconResId = R.drawable.ic_shutter_icon,
    iconTintColor = BLACK,
    textResId = R.string.camera_scan_again,
    textColor = colors.textColor
)

/**
 * The store display's icon and text are both fixed white.
 */
@Composable
private fun defaultStoreDisplayStyle() = StoreDisplayStyle(
    iconResId = R.drawable.ic_store,
    iconTintColor = WHITE,
    textColor = WHITE
)

/**
 * The overlay's enable button follows the secondary color but keeps black text. A custom secondary
 * that is dark could therefore make this text hard to read.
 */
@Composable
private fun defaultPermissionOverlayStyle(colors: ThemeColors) = PermissionOverlayStyle(
    backgroundColor = SEE_THRU_BLACK,
    detailsTextResId = R.string.camera_permission_explanation,
    detailsTextColor = WHITE,
    buttonBackgroundColor = colors.secondary,
    buttonTextResId = R.string.camera_permission_btn_enable,
    buttonTextColor = BLACK
)

// endregion

// region Color Defaults
private val SEE_THRU_BLACK
    @Composable
    get() = Color(0x99000000) // Black with 60% opacity

private val BLACK
    @Composable
    get() = Color.Black

private val WHITE
    @Composable
    get() = Color.White

private val LIGHT_GRAY
    /**
     * Used both for the sheet notch and for the section header text in the result list defaults.
     */
    @Composable
    get() = Color(0xFF6B7280)

/**
 * The built-in primary color, used only when the theme supplies no colors.
 */
private val COBALT_BLUE
    @Composable
    get() = Color(0xFF0F62F2)

/**
 * The built-in secondary color, used as the background of the status banner and the result
 * indicator.
 */
private val LIME
    @Composable
    get() = Color(0xFFDFFE00)

/**
 * The built-in text color, used by the status banner, the list titles and the scan-again text.
 */
private val DEEP_BLUE
    @Composable
    get() = Color(0xFF142641)

/**
 * Despite its name, this gray also colors the details text on result cards.
 */
private val DIVIDER_GRAY
    @Composable
    get() = Color(0xFFF3F4F6)

// endregion
