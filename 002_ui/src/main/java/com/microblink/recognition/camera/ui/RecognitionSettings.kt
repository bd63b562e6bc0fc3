/*
 * Gathers every option the recognition screen needs: capture resolution, region of interest,
 * theme, and media, product and UI options. Instances come from Builder or from the DSL function
 * below, both of which start from defaults. They are passed as a Parcelable, for example in
 * fragment arguments, so writeToParcel and createFromParcel must handle the six fields in the same
 * order.
 */
package com.microblink.recognition.camera.ui

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import com.microblink.recognition.camera.CameraResolution
import com.microblink.recognition.camera.MediaOptions
import kotlinx.parcelize.parcelableCreator

/**
 * Universal settings definition.
 */
class RecognitionSettings private constructor(
    @get:JvmName("captureResolution")
    val captureResolution: CameraResolution,
    @get:JvmName("regionOfInterest")
    val regionOfInterest: RectF,
    @get:JvmName("theme")
    val theme: Theme,
    @get:JvmName("mediaOptions")
    val mediaOptions: MediaOptions,
    @get:JvmName("productsOptions")
    val productsOptions: ProductsOptions,
    @get:JvmName("uiOptions")
    val uiOptions: UiOptions
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The resolution travels as its enum name, so renaming a CameraResolution constant makes
        // older parcels fail in valueOf with IllegalArgumentException.
        parcel.writeString(captureResolution.name)
        parcel.writeParcelable(regionOfInterest, flags)
        theme.writeToParcel(parcel, flags)
        parcel.writeParcelable(mediaOptions, flags)
        productsOptions.writeToParcel(parcel, flags)
        uiOptions.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RecognitionSettings> {
        override fun createFromParcel(parcel: Parcel): RecognitionSettings {
            // A null string or a null parcelable read here throws from !!, so a parcel not written
            // by writeToParcel fails instead of yielding partial settings.
            return RecognitionSettings(
                CameraResolution.valueOf(parcel.readString()!!),
                parcel.readParcelable(RecognitionSettings::class.java.classLoader)!!,
                Theme.createFromParcel(parcel),
                parcel.readParcelable(RecognitionSettings::class.java.classLoader)!!,
                parcelableCreator<ProductsOptions>().createFromParcel(parcel),
                UiOptions.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RecognitionSettings?> {
            return arrayOfNulls(size)
        }
    }

    class Builder {
        private var captureResolution: CameraResolution = CameraResolution.RESOLUTION_1080P
        /**
         * The default region is an empty RectF. The setter stores the given RectF object itself,
         * so later changes to that object show in settings built from it.
         */
        private var regionOfInterest: RectF = RectF()
        private var theme: Theme = Theme.Builder().build()
        private var mediaOptions: MediaOptions = MediaOptions.Builder().build()
        private var productsOptions: ProductsOptions = ProductsOptions.Builder().build()
        private var uiOptions: UiOptions = UiOptions.Builder().build()

        fun captureResolution(resolution: CameraResolution) = apply { captureResolution = resolution }

        fun regionOfInterest(regionOfInterest: RectF) = apply { this.regionOfInterest = regionOfInterest }

        fun theme(theme: Theme) = apply { this.theme = theme }

        fun mediaOptions(mediaOptions: MediaOptions) = apply { this.mediaOptions = mediaOptions }

        fun productsOptions(productsOptions: ProductsOptions) = apply { this.productsOptions = productsOptions }

        fun uiOptions(uiOptions: UiOptions) = apply { this.uiOptions = uiOptions }

        fun build(): RecognitionSettings =
            RecognitionSettings(captureResolution, regionOfInterest, theme, mediaOptions, productsOptions, uiOptions)
    }
}

/**
 * Runs block on a fresh Builder and builds the result, so RecognitionSettings {
 * captureResolution(CameraResolution.RESOLUTION_1080P) } keeps every other field at its default.
 */
fun RecognitionSettings(block: RecognitionSettings.Builder.() -> Unit): RecognitionSettings {
    val builder = RecognitionSettings.Builder()
    builder.block()
    return builder.build()
}
