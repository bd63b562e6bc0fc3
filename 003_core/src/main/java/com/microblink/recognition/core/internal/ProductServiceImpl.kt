/*
 * Runs a product search in three stages: build a request block from the arguments, execute it
 * through the network client's Ktor HttpClient and decode the body into ProductsModel, then map
 * that model into Products. Each stage catches Throwable and returns Result.failure, so callers
 * receive errors as values. Only execution and decoding failures are also sent to events. A
 * companion instance answers every search with a license failure; the factory hands it out when
 * the SDK is not initialized.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Country
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.ProductService
import com.microblink.recognition.core.Products
import com.microblink.recognition.core.internal.mappers.ProductsMapper
import com.microblink.recognition.core.internal.models.ProductsModel
import com.microblink.recognition.core.internal.services.SearchProducts
import com.microblink.recognition.core.internal.services.SessionSettings
import com.microblink.recognition.core.internal.services.StoreSettings
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement

internal class ProductServiceImpl @JvmOverloads constructor(
    val client: NetworkClient,
    val events: Events = BlinkRecognitionSdk.events()
) : ProductService {

    companion object {
        @JvmField
        val SDK_NOT_INITIALIZED: ProductService = object :
            ProductService {
            override suspend fun search(
                source: BitmapSource,
                name: String,
                platform: Platform,
                country: Country?,
                location: Location?,
                frame: FrameSettings.() -> Unit,
                features: FeatureSettings.() -> Unit,
                session: SessionSettings.() -> Unit,
                store: StoreSettings.() -> Unit
            ): Result<Products> {
                // All arguments are ignored; every call yields the same fixed license message.
                return Result.failure(asThrowable("license is required in order to unlock the sdk"))
            }
        }
    }

    override suspend fun search(
        source: BitmapSource,
        name: String,
        platform: Platform,
        country: Country?,
        location: Location?,
        frame: FrameSettings.() -> Unit,
        features: FeatureSettings.() -> Unit,
        session: SessionSettings.() -> Unit,
        store: StoreSettings.() -> Unit
    ): Result<Products> {
        val client: NetworkClient = client
        val request: HttpRequestBuilder.() -> Unit

        // failures while building the request are returned without being reported to events
        try {
            // The result is a block of type HttpRequestBuilder.() -> Unit that is applied later to
            // a fresh builder. The environment comes from the client's configuration, not from the
            // caller.
            request = SearchProducts(
                source = source,
                name = name,
                platform = platform,
                environment = client.configuration.environment,
                country = country,
                location = location,
                frame = frame,
                features = features,
                session = session,
                store = store
            )
        } catch (cause: Throwable) {
            return Result.failure(cause)
        }

        val productsModel: ProductsModel?

        try {
            val restClient = client.restClient
            val builder = HttpRequestBuilder()
            request(builder)
            // execute sends the configured request, and body() decodes into the nullable
            // ProductsModel, so an empty result reaches the mapping stage as null.
            val response = HttpStatement(builder, restClient.httpClient).execute()
            productsModel = response.body()
        } catch (cause: Throwable) {
            // Reporting to events can itself throw. In that case the reporting error is returned
            // and the original cause is dropped.
            return try {
                events.throwable { cause }
                Result.failure(cause)
            } catch (error: Throwable) {
                Result.failure(error)
            }
        }

        try {
            // A null model becomes a failure whose message embeds the source's string form.
            // Exceptions from ProductsMapper are caught below and returned as failures.
            return if (productsModel != null) Result.success(ProductsMapper.toProducts(productsModel))
            else Result.failure(Throwable("unable to location products from source $source"))

        } catch (cause: Throwable) {
            return Result.failure(cause)
        }
    }
}
