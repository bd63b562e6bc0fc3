/*
 * Builds the POST request for shelf recognition. The URL comes from StaticDiscoveryUrlConfig, the
 * body is a multipart form filled by FullShelfFormConfig, and a Platform header carries the
 * platform type. The three configurers are passed through unchanged to the form config.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.Country
import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.internal.FeatureSettings
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.Environment
import com.microblink.recognition.core.internal.GeoLocation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.HttpMethod

internal class ShelfRecognitionRequestConfig(
    val image: BitmapSource,
    val sessionId: String?,
    val platform: Platform,
    val environment: Environment,
    val userId: String?,
    val country: Country?,
    val location: GeoLocation?,
    val fileName: String,
    val storeConfigurer: (StoreSettings) -> Unit,
    val featureConfigurer: (FeatureSettings) -> Unit,
    val frameConfigurer: (FrameSettings) -> Unit
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        builder.url(StaticDiscoveryUrlConfig(environment))
        // formData runs the form config right away, so every configurer runs and the image is
        // encoded here, before the body is set.
        val formData = formData(
            FullShelfFormConfig(
                sessionId = sessionId,
                userId = userId,
                storeConfigurer = storeConfigurer,
                country = country,
                location = location,
                featureConfigurer = featureConfigurer,
                frameConfigurer = frameConfigurer,
                image = image,
                fileName = fileName
            )
        )
        // MultiPartFormDataContent wraps the parts and supplies the multipart content type, so no
        // separate contentType call is made.
        builder.setBody(MultiPartFormDataContent(formData))
        builder.header("Platform", platform.type())
        builder.method = HttpMethod.Post
    }

}
