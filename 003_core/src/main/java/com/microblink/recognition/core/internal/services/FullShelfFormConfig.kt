/*
 * Fills the multipart form for a full-shelf recognition upload. Optional ids, store fields,
 * country and location are appended only when they are non-null. Store fields and coordinates also
 * require store detection to be enabled in the StoreSettings that storeConfigurer produces. The
 * four feature flags are sent on every call, and the image part is appended last after being
 * encoded with FrameSettings from frameConfigurer.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.Country
import com.microblink.recognition.core.internal.FeatureSettings
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.GeoLocation
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

internal class FullShelfFormConfig(
    val sessionId: String?,
    val userId: String?,
    val storeConfigurer: (StoreSettings) -> Unit,
    val country: Country?,
    val location: GeoLocation?,
    val featureConfigurer: (FeatureSettings) -> Unit,
    val frameConfigurer: (FrameSettings) -> Unit,
    val image: BitmapSource,
    val fileName: String
) : (FormBuilder) -> Unit {

    override fun invoke(builder: FormBuilder) {
        sessionId?.let { builder.append("session[id]", it) }
        userId?.let { builder.append("uid", it) }

        val storeSettings = StoreSettings()
        storeConfigurer.invoke(storeSettings)
        // Turning detection off drops every store and location field, including radius and units,
        // but country_code is still sent.
        if (storeSettings.storeDetectionEnabled) {
            storeSettings.bannerId?.let { builder.append("store[banner_id]", it) }
            storeSettings.merchant?.let { builder.append("store[merchant_name]", it) }
            storeSettings.storeLocationId?.let { builder.append("store[store_location_id]", it) }
            storeSettings.zipCode?.let { builder.append("store[zip_code]", it) }
            storeSettings.state?.let { builder.append("store[state]", it) }
            storeSettings.radius?.let { builder.append("location[radius]", it) }
            storeSettings.units?.let { builder.append("location[units]", it.value) }
        }

        country?.let { builder.append("country_code", it.code) }
        // Coordinates use the same flag, so a known location is ignored when detection is off.
        if (storeSettings.storeDetectionEnabled) {
            location?.let {
                builder.append("location[lat]", it.latitude)
                builder.append("location[long]", it.longitude)
            }
        }

        val featureSettings = FeatureSettings()
        featureConfigurer.invoke(featureSettings)
        // Each flag is sent as its toString text, whatever value the configurer left.
        builder.append("features[dietary]", featureSettings.dietary.toString())
        builder.append("features[promotions]", featureSettings.promotions.toString())
        builder.append("features[reviews]", featureSettings.reviews.toString())
        builder.append("features[recommendations]", featureSettings.recommendations.toString())

        val frameSettings = FrameSettings()
        frameConfigurer.invoke(frameSettings)
        // One FrameSettings instance controls both how the bitmap is encoded and the part's
        // content type below, so the two always match.
        val imageBytes = image.toBytes(frameSettings)
        builder.append(
            key = "full_shelf_image",
            value = imageBytes,
            headers = Headers.build {
                append(HttpHeaders.ContentType, frameSettings.format.toContentType())
                append(HttpHeaders.ContentDisposition, "filename=${fileName}")
            }
        )
    }

}
