package com.microblink.recognition.camera.ui.internal.mappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.microblink.recognition.camera.ui.internal.BoundaryStyle
import com.microblink.recognition.camera.ui.internal.CameraButtonStyle
import com.microblink.recognition.camera.ui.internal.CloseButtonStyle
import com.microblink.recognition.camera.ui.internal.PermissionOverlayStyle
import com.microblink.recognition.camera.ui.internal.PromotionBannerStyle
import com.microblink.recognition.camera.ui.internal.PromotionTagStyle
import com.microblink.recognition.camera.ui.internal.ResultCardStyle
import com.microblink.recognition.camera.ui.internal.ResultDetailsStyle
import com.microblink.recognition.camera.ui.internal.ResultIndicatorStyle
import com.microblink.recognition.camera.ui.internal.ResultListContainerStyle
import com.microblink.recognition.camera.ui.internal.ScanAgainButtonStyle
import com.microblink.recognition.camera.ui.internal.StatusBannerStyle
import com.microblink.recognition.camera.ui.internal.StoreDisplayStyle
import com.microblink.recognition.camera.ui.internal.ThemeColors

/**
 * Converts public boundary style to internal Compose BoundaryStyle.
 *
 * @receiver The public BoundaryStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.BoundaryStyle?.toBoundaryStyle(
    defaultStyle: BoundaryStyle
): BoundaryStyle {
    // Fields merge one at a time: a non-null public style whose color is null still gives a new
    // BoundaryStyle that carries defaultStyle.color. The let block always returns a non-null
    // style, so the outer elvis fires only for a null receiver, and then defaultStyle itself is
    // returned rather than a new instance.
    return this?.let { boundaryStyle ->
        BoundaryStyle(
            color = boundaryStyle.color?.toComposeColor() ?: defaultStyle.color
        )
    } ?: defaultStyle
}

/**
 * Converts public status banner style to internal StatusBannerStyle.
 *
 * @receiver The public StatusBannerStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.StatusBannerStyle?.toBannerStyle(
    defaultStyle: StatusBannerStyle
): StatusBannerStyle {
    // The public noPromotionText feeds noResultsTextResId. Only its id is read, so the result
    // holds a resource id, not resolved text. Each of the three fields falls back to defaultStyle
    // on its own.
    return this?.let { status ->
        StatusBannerStyle(
            textColor = status.textColor?.toComposeColor() ?: defaultStyle.textColor,
            backgroundColor = status.backgroundColor?.toComposeColor() ?: defaultStyle.backgroundColor,
            noResultsTextResId = status.noPromotionText?.id ?: defaultStyle.noResultsTextResId
        )
    } ?: defaultStyle
}

/**
 * Converts public promotion banner style to internal PromotionBannerStyle.
 *
 * @receiver The public PromotionBannerStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.PromotionBannerStyle?.toPromotionBannerStyle(
    defaultStyle: PromotionBannerStyle
): PromotionBannerStyle {
    // Either color can be overridden alone. For example, setting only textColor keeps
    // defaultStyle.backgroundColor in the result.
    return this?.let { promotionBannerStyle ->
        PromotionBannerStyle(
            textColor = promotionBannerStyle.textColor?.toComposeColor() ?: defaultStyle.textColor,
            backgroundColor =
                promotionBannerStyle.backgroundColor?.toComposeColor() ?: defaultStyle.backgroundColor
        )
    } ?: defaultStyle
}

/**
 * Converts public promotion tag style to internal promotion tag style.
 *
 * @receiver The public PromotionTagStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.PromotionTagStyle?.toPromotionTagStyle(
    defaultStyle: PromotionTagStyle
): PromotionTagStyle {
    // The icon is passed on as the resource id from icon.id, while both colors go through
    // toComposeColor; a null at any of these steps falls back to the matching defaultStyle field.
    return this?.let { promotionTagStyle ->
        PromotionTagStyle(
            iconResId = promotionTagStyle.icon?.id ?: defaultStyle.iconResId,
            tintColor = promotionTagStyle.tintColor?.toComposeColor() ?: defaultStyle.tintColor,
            backgroundColor =
                promotionTagStyle.backgroundColor?.toComposeColor()
                    ?: defaultStyle.backgroundColor
        )
    } ?: defaultStyle
}

/**
 * Converts public close button style to internal CloseButtonStyle.
 *
 * @receiver The public CloseButtonStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.CloseButtonStyle?.toCloseButtonStyle(
    defaultStyle: CloseButtonStyle
): CloseButtonStyle {
    // Icon and tint fall back independently, so a custom icon with no tint set is drawn with the
    // default tint color.
    return this?.let { closeButtonStyle ->
        CloseButtonStyle(
            iconResId = closeButtonStyle.icon?.id ?: defaultStyle.iconResId,
            tintColor = closeButtonStyle.tintColor?.toComposeColor() ?: defaultStyle.tintColor
        )
    } ?: defaultStyle
}

/**
 * Converts public camera button style to internal camera button style.
 *
 * @receiver The public CameraButtonStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.CameraButtonStyle?.toCameraButtonStyle(
    defaultStyle: CameraButtonStyle
): CameraButtonStyle {
    // Icon id and tint are resolved separately against defaultStyle, so a partial override keeps
    // the other value.
    return this?.let { cameraButtonStyle ->
        CameraButtonStyle(
            iconResId = cameraButtonStyle.icon?.id ?: defaultStyle.iconResId,
            tintColor = cameraButtonStyle.tintColor?.toComposeColor() ?: defaultStyle.tintColor
        )
    } ?: defaultStyle
}

/**
 * Converts public result indicator style to internal result indicator style.
 *
 * @receiver The public ResultIndicatorStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.ResultIndicatorStyle?.toResultIndicatorStyle(
    defaultStyle: ResultIndicatorStyle
): ResultIndicatorStyle {
    // Each of the five fields is resolved on its own. A partly filled public style therefore
    // yields a result that mixes caller values with defaultStyle values.
    return this?.let { resultIndicatorStyle ->
        ResultIndicatorStyle(
            backgroundColor =
                resultIndicatorStyle.backgroundColor?.toComposeColor()
                    ?: defaultStyle.backgroundColor,
            promotionIconResId =
                resultIndicatorStyle.promotionIcon?.id
                    ?: defaultStyle.promotionIconResId,
            promotionIconTintColor =
                resultIndicatorStyle.promotionIconTintColor?.toComposeColor()
                    ?: defaultStyle.promotionIconTintColor,
            promotionCounterBackgroundColor =
                resultIndicatorStyle.promotionCounterBackgroundColor?.toComposeColor()
                    ?: defaultStyle.promotionCounterBackgroundColor,
            promotionCounterTextColor =
                resultIndicatorStyle.promotionCounterTextColor?.toComposeColor()
                    ?: defaultStyle.promotionCounterTextColor
        )
    } ?: defaultStyle
}

/**
 * Converts public result card style to internal result card style.
 *
 * @receiver The public ResultCardStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.ResultCardStyle?.toResultCardStyle(
    defaultStyle: ResultCardStyle
): ResultCardStyle {
    // All four fields are colors, and any left null in the public style keep the value from
    // defaultStyle.
    return this?.let { resultCardStyle ->
        ResultCardStyle(
            titleTextColor =
                resultCardStyle.titleTextColor?.toComposeColor()
                    ?: defaultStyle.titleTextColor,
            subtitleTextColor =
                resultCardStyle.subtitleTextColor?.toComposeColor()
                    ?: defaultStyle.subtitleTextColor,
            detailsTextColor =
                resultCardStyle.detailsTextColor?.toComposeColor()
                    ?: defaultStyle.detailsTextColor,
            backgroundColor =
                resultCardStyle.backgroundColor?.toComposeColor()
                    ?: defaultStyle.backgroundColor
        )
    } ?: defaultStyle
}

/**
 * Converts public result details style to internal result details style.
 *
 * @receiver The public ResultDetailsStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.ResultDetailsStyle?.toResultDetailsStyle(
    defaultStyle: ResultDetailsStyle
): ResultDetailsStyle {
    // The two icon fields read only their id, and the seven color fields each fall back
    // separately. Setting closeIcon alone leaves every other field at its default.
    return this?.let { resultDetailsStyle ->
        ResultDetailsStyle(
            closeIconResId = resultDetailsStyle.closeIcon?.id
                ?: defaultStyle.closeIconResId,
            titleTextColor = resultDetailsStyle.titleTextColor?.toComposeColor()
                ?: defaultStyle.titleTextColor,
            detailsIconResId = resultDetailsStyle.detailsIcon?.id
                ?: defaultStyle.detailsIconResId,
            detailsIconTintColor = resultDetailsStyle.detailsIconTintColor?.toComposeColor()
                ?: defaultStyle.detailsIconTintColor,
            detailsLabelTextColor = resultDetailsStyle.detailsLabelTextColor?.toComposeColor()
                ?: defaultStyle.detailsLabelTextColor,
            detailsStrokeColor = resultDetailsStyle.detailsStrokeColor?.toComposeColor()
                ?: defaultStyle.detailsStrokeColor,
            detailsTitleTextColor = resultDetailsStyle.detailsTitleTextColor?.toComposeColor()
                ?: defaultStyle.detailsTitleTextColor,
            detailsContentTextColor = resultDetailsStyle.detailsContentTextColor?.toComposeColor()
                ?: defaultStyle.detailsContentTextColor,
            backgroundColor = resultDetailsStyle.backgroundColor?.toComposeColor()
                ?: defaultStyle.backgroundColor
        )
    } ?: defaultStyle
}

/**
 * Converts public result list container style to internal result list container style.
 *
 * @receiver The public ResultListContainerStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.ResultListContainerStyle?.toResultListContainerStyle(
    defaultStyle: ResultListContainerStyle
): ResultListContainerStyle {
    // Seven colors, each taken from containerStyle when it is set and from defaultStyle otherwise.
    return this?.let { containerStyle ->
        ResultListContainerStyle(
            containerBackgroundColor = containerStyle.containerBackgroundColor?.toComposeColor()
                ?: defaultStyle.containerBackgroundColor,
            sheetBackgroundColor = containerStyle.sheetBackgroundColor?.toComposeColor()
                ?: defaultStyle.sheetBackgroundColor,
            notchColor = containerStyle.notchColor?.toComposeColor()
                ?: defaultStyle.notchColor,
            titleTextColor = containerStyle.titleTextColor?.toComposeColor()
                ?: defaultStyle.titleTextColor,
            sectionHeaderTextColor = containerStyle.sectionHeaderTextColor?.toComposeColor()
                ?: defaultStyle.sectionHeaderTextColor,
            listHeaderTextColor = containerStyle.listHeaderTextColor?.toComposeColor()
                ?: defaultStyle.listHeaderTextColor,
            dividerColor = containerStyle.dividerColor?.toComposeColor()
                ?: defaultStyle.dividerColor
        )
    } ?: defaultStyle
}

/**
 * Converts public scan again button style to internal scan again button style.
 *
 * @receiver The public ScanAgainButtonStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.ScanAgainButtonStyle?.toScanAgainButtonStyle(
    defaultStyle: ScanAgainButtonStyle
): ScanAgainButtonStyle {
    // Icon and text are passed on as resource ids, not as loaded drawables or strings; the three
    // colors fall back one by one.
    return this?.let { scanAgainButtonStyle ->
        ScanAgainButtonStyle(
            backgroundColor = scanAgainButtonStyle.backgroundColor?.toComposeColor()
                ?: defaultStyle.backgroundColor,
            iconResId = scanAgainButtonStyle.icon?.id
                ?: defaultStyle.iconResId,
            iconTintColor = scanAgainButtonStyle.iconTintColor?.toComposeColor()
                ?: defaultStyle.iconTintColor,
            textResId = scanAgainButtonStyle.text?.id
                ?: defaultStyle.textResId,
            textColor = scanAgainButtonStyle.textColor?.toComposeColor()
                ?: defaultStyle.textColor
        )
    } ?: defaultStyle
}

/**
 * Converts public store display style to internal store display style.
 *
 * @receiver The public StoreDisplayStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.StoreDisplayStyle?.toStoreDisplayStyle(
    defaultStyle: StoreDisplayStyle
): StoreDisplayStyle {
    // Icon id, icon tint and text color resolve independently, so only the fields the caller sets
    // replace the defaults.
    return this?.let { storeDisplayStyle ->
        StoreDisplayStyle(
            iconResId = storeDisplayStyle.icon?.id
                ?: defaultStyle.iconResId,
            iconTintColor = storeDisplayStyle.iconTintColor?.toComposeColor()
                ?: defaultStyle.iconTintColor,
            textColor = storeDisplayStyle.textColor?.toComposeColor()
                ?: defaultStyle.textColor
        )
    } ?: defaultStyle
}

/**
 * Converts public permission overlay style to internal permission overlay style.
 *
 * @receiver The public PermissionOverlayStyle from SDK, or null.
 * @param defaultStyle Fallback style when receiver is null.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.PermissionOverlayStyle?.toPermissionOverlayStyle(
    defaultStyle: PermissionOverlayStyle
): PermissionOverlayStyle {
    // Both texts, detailsText and buttonText, pass through as resource ids. The four colors each
    // fall back to defaultStyle on their own.
    return this?.let { permissionOverlayStyle ->
        PermissionOverlayStyle(
            backgroundColor = permissionOverlayStyle.backgroundColor?.toComposeColor()
                ?: defaultStyle.backgroundColor,
            detailsTextResId = permissionOverlayStyle.detailsText?.id
                ?: defaultStyle.detailsTextResId,
            detailsTextColor = permissionOverlayStyle.detailsTextColor?.toComposeColor()
                ?: defaultStyle.detailsTextColor,
            buttonBackgroundColor = permissionOverlayStyle.buttonBackgroundColor?.toComposeColor()
                ?: defaultStyle.buttonBackgroundColor,
            buttonTextResId = permissionOverlayStyle.buttonText?.id
                ?: defaultStyle.buttonTextResId,
            buttonTextColor = permissionOverlayStyle.buttonTextColor?.toComposeColor()
                ?: defaultStyle.buttonTextColor
        )
    } ?: defaultStyle
}

/**
 * Converts public Color to Compose Color.
 *
 * @receiver The public Color from SDK.
 * @return Compose Color instance.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.Color.toComposeColor(): Color {
    // This is marked @Composable, so it can only run inside composition, and the same holds for
    // every mapper above that calls it. Compose reads an Int or Long color as packed ARGB: for
    // example, 0xFFFF0000 is opaque red and 0x80000000 is half-transparent black.
    return Color(this.color)
}

/**
 * Converts public theme colors to internal theme colors.
 *
 * @receiver The public ThemeColors from SDK.
 * @return Internal ThemeColors instance.
 */
@Composable
internal fun com.microblink.recognition.camera.ui.ThemeColors.toThemeColors(): ThemeColors {
    // Unlike the style mappers, this has no default to fall back on. All three colors are
    // converted with no null check, so the caller must set each one.
    return ThemeColors(
        primary = primaryColor.toComposeColor(),
        secondary = secondaryColor.toComposeColor(),
        textColor = textColor.toComposeColor()
    )
}
