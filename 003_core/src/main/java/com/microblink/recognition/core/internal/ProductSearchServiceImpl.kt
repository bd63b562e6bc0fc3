/*
 * Runs a product search in three steps: build a SearchProducts request from the arguments and the
 * client's environment, execute it as an HTTP statement on the client's Ktor client, and map the
 * decoded ProductsModel to Products. Every failure is returned as Result.failure rather than
 * thrown, but only errors from building, sending or decoding the HTTP call are also reported
 * through events. A companion stub takes this class's place when the SDK is not initialized.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Country
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.ProductSearchService
import com.microblink.recognition.core.Products
import com.microblink.recognition.core.internal.mappers.toProducts
import com.microblink.recognition.core.internal.models.ProductsModel
import com.microblink.recognition.core.internal.services.SearchProducts
import com.microblink.recognition.core.internal.services.StoreSettings
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement

internal class ProductSearchServiceImpl @JvmOverloads constructor(
    val client: NetworkClient,
    val events: Events = BlinkRecognitionSdk.events,
) : ProductSearchService {

    override suspend fun search(
        source: BitmapSource,
        name: String,
        platform: Platform,
        country: Country?,
        location: GeoLocation?,
        sessionId: String?,
        frame: FrameSettings.() -> Unit,
        features: FeatureSettings.() -> Unit,
        store: StoreSettings.() -> Unit,
    ): Result<Products> {
        // Any throwable from building the request is returned directly, without being reported to
        // events.
        val request = try {
            SearchProducts(
                source = source,
                name = name,
                platform = platform,
                environment = client.configuration.environment,
                country = country,
                location = location,
                sessionId = sessionId,
                frame = frame,
                features = features,
                store = store,
            )
        } catch (t: Throwable) {
            return Result.failure(t)
        }
        val body = try {
            // The request is applied to a fresh HttpRequestBuilder as its receiver, so it sets
            // what is sent.
            val statement = HttpStatement(
                builder = HttpRequestBuilder().apply { request() },
                client = client.restClient.httpClient,
            )
            // Decoded as nullable; a null result is handled below as a missing-products failure.
            statement.execute().body<ProductsModel?>()
        } catch (t: Throwable) {
            // Reporting sits in its own try so that an exception thrown by the events handler
            // becomes the returned failure instead of escaping.
            return try {
                events.throwable { t }
                Result.failure(t)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        // Exceptions from toProducts are captured by runCatching and returned as failures.
        return if (body != null) {
            runCatching { body.toProducts() }
        } else Result.failure(Throwable("unable to location products from source $source"))
    }

    companion object {

        @JvmField
        internal val SDK_NOT_INITIALIZED: ProductSearchService = object : ProductSearchService {
            override suspend fun search(
                source: BitmapSource,
                name: String,
                platform: Platform,
                country: Country?,
                location: GeoLocation?,
                sessionId: String?,
                frame: FrameSettings.() -> Unit,
                features: FeatureSettings.() -> Unit,
                store: StoreSettings.() -> Unit,
            ) = Result.failure<Products>("license is required in order to unlock the sdk".asThrowable())
        }
    }
}
