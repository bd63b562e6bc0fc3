/*
 * Theme bundles fourteen optional style objects for the camera recognition UI into one value that
 * can be sent through an Android Parcel. writeToParcel and createFromParcel share one wire format:
 * for each field, in constructor order, an int flag is written, 1 followed by the nested object's
 * own parcel data, or 0 for null. The reader consumes the flags in the same sequence, so both
 * methods must list the fields identically. The nested Builder is a second way in: it starts every
 * field from that style's own Builder default.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so Theme() has no styles set and Theme(colors = c) sets only
 * one. Being a data class, it gets equals, hashCode and copy over all fourteen properties, while
 * Parcelable is implemented by hand below.
 */
data class Theme(
    val colors: ThemeColors? = null,
    val boundaryStyle: BoundaryStyle? = null,
    val statusBannerStyle: StatusBannerStyle? = null,
    val promotionBannerStyle: PromotionBannerStyle? = null,
    val promotionTagStyle: PromotionTagStyle? = null,
    val closeButtonStyle: CloseButtonStyle? = null,
    val cameraButtonStyle: CameraButtonStyle? = null,
    val resultIndicatorStyle: ResultIndicatorStyle? = null,
    val resultCardStyle: ResultCardStyle? = null,
    val resultDetailsStyle: ResultDetailsStyle? = null,
    val resultListContainerStyle: ResultListContainerStyle? = null,
    val scanAgainButtonStyle: ScanAgainButtonStyle? = null,
    val storeDisplayStyle: StoreDisplayStyle? = null,
    val permissionOverlayStyle: PermissionOverlayStyle? = null,
) : Parcelable {

    /**
     * Naming the companion object CREATOR makes Kotlin emit a static field called CREATOR on
     * Theme. That is where Android's Parcel machinery looks for the factory when it unparcels a
     * Theme.
     */
    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            // Arguments are positional, so their order is the read order. Each readInt consumes
            // the presence flag that writeToParcel wrote: 0 yields null, and any other value means
            // the nested object's data follows. Some types are read through their CREATOR and
            // others through kotlinx.parcelize's parcelableCreator, but both produce a creator for
            // that type. Swapping two lines would feed one style's bytes to another style's
            // creator.
            return Theme(
                if (parcel.readInt() == 0) null else ThemeColors.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<BoundaryStyle>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StatusBannerStyle.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PromotionBannerStyle.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else PromotionTagStyle.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<CloseButtonStyle>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<CameraButtonStyle>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ResultIndicatorStyle.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ResultCardStyle.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ResultDetailsStyle.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ResultListContainerStyle.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ScanAgainButtonStyle.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else StoreDisplayStyle.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<PermissionOverlayStyle>().createFromParcel(
                    parcel
                ),
            )
        }

        /**
         * This returns an array of the requested size filled with nulls, which Parcel uses when
         * reading a Theme array; size 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<out Theme?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This returns 0, so Theme itself reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them, and flags is passed
     * unchanged to each nested writeToParcel. For example, Theme(colors = c) writes the int 1,
     * then c's data, then thirteen 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis fallback runs only when the field is null, because the let block ends with
        // writeToParcel, which returns Unit rather than null. If that last expression could
        // evaluate to null, a 0 would be written after the object's data and corrupt the stream.
        colors?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        boundaryStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        statusBannerStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        promotionBannerStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        promotionTagStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        closeButtonStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        cameraButtonStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        resultIndicatorStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        resultCardStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        resultDetailsStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        resultListContainerStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        scanAgainButtonStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        storeDisplayStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        permissionOverlayStyle?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Unlike the constructor, whose defaults are null, the builder starts each slot from that
     * style's own Builder().build() result. Because the setters accept only non-null values, a
     * Theme from build() never has a null style.
     */
    class Builder {
        private var themeColors: ThemeColors = ThemeColors.Builder().build()
        private var boundaryStyle: BoundaryStyle = BoundaryStyle.Builder().build()
        private var statusBannerStyle: StatusBannerStyle = StatusBannerStyle.Builder().build()
        private var promotionBannerStyle: PromotionBannerStyle = PromotionBannerStyle.Builder().build()
        private var promotionTagStyle: PromotionTagStyle = PromotionTagStyle.Builder().build()
        private var closeButtonStyle: CloseButtonStyle = CloseButtonStyle.Builder().build()
        private var cameraButtonStyle: CameraButtonStyle = CameraButtonStyle.Builder().build()
        private var resultIndicatorStyle: ResultIndicatorStyle = ResultIndicatorStyle.Builder().build()
        private var resultCardStyle: ResultCardStyle = ResultCardStyle.Builder().build()
        private var resultDetailsStyle: ResultDetailsStyle = ResultDetailsStyle.Builder().build()
        private var resultListContainerStyle: ResultListContainerStyle = ResultListContainerStyle.Builder().build()
        private var scanAgainButtonStyle: ScanAgainButtonStyle = ScanAgainButtonStyle.Builder().build()
        private var storeDisplayStyle: StoreDisplayStyle = StoreDisplayStyle.Builder().build()
        private var permissionOverlayStyle: PermissionOverlayStyle = PermissionOverlayStyle.Builder().build()

        /**
         * Each setter uses apply to return this same Builder so calls can be chained. Calling a
         * setter twice keeps only the last value.
         */
        fun themeColors(themeColors: ThemeColors) = apply { this.themeColors = themeColors }
        fun boundaryStyle(boundaryStyle: BoundaryStyle) = apply { this.boundaryStyle = boundaryStyle }
        fun statusBannerStyle(statusBannerStyle: StatusBannerStyle) = apply { this.statusBannerStyle = statusBannerStyle }
        fun promotionBannerStyle(promotionBannerStyle: PromotionBannerStyle) = apply { this.promotionBannerStyle = promotionBannerStyle }
        fun promotionTagStyle(promotionTagStyle: PromotionTagStyle) = apply { this.promotionTagStyle = promotionTagStyle }
        fun closeButtonStyle(closeButtonStyle: CloseButtonStyle) = apply { this.closeButtonStyle = closeButtonStyle }
        fun cameraButtonStyle(cameraButtonStyle: CameraButtonStyle) = apply { this.cameraButtonStyle = cameraButtonStyle }
        fun resultIndicatorStyle(resultIndicatorStyle: ResultIndicatorStyle) = apply { this.resultIndicatorStyle = resultIndicatorStyle }
        fun resultCardStyle(resultCardStyle: ResultCardStyle) = apply { this.resultCardStyle = resultCardStyle }
        fun resultDetailsStyle(resultDetailsStyle: ResultDetailsStyle) = apply { this.resultDetailsStyle = resultDetailsStyle }
        fun resultListContainerStyle(resultListContainerStyle: ResultListContainerStyle) = apply { this.resultListContainerStyle = resultListContainerStyle }
        fun scanAgainButtonStyle(scanAgainButtonStyle: ScanAgainButtonStyle) = apply { this.scanAgainButtonStyle = scanAgainButtonStyle }
        fun storeDisplayStyle(storeDisplayStyle: StoreDisplayStyle) = apply { this.storeDisplayStyle = storeDisplayStyle }
        fun permissionOverlayStyle(permissionOverlayStyle: PermissionOverlayStyle) = apply { this.permissionOverlayStyle = permissionOverlayStyle }

        /**
         * Every call creates a new Theme from the builder's current values, so the builder can be
         * reused and changed afterwards. Arguments are positional and must follow the constructor
         * order; themeColors fills the colors property.
         */
        fun build() = Theme(
            themeColors,
            boundaryStyle,
            statusBannerStyle,
            promotionBannerStyle,
            promotionTagStyle,
            closeButtonStyle,
            cameraButtonStyle,
            resultIndicatorStyle,
            resultCardStyle,
            resultDetailsStyle,
            resultListContainerStyle,
            scanAgainButtonStyle,
            storeDisplayStyle,
            permissionOverlayStyle,
        )
    }
}
