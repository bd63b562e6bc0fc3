package com.microblink.recognition.core

import android.content.Context
import com.microblink.recognition.core.internal.FeatureSettings
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.MediaUseCase
import com.microblink.recognition.core.internal.NativeLibraryLoader
import com.microblink.recognition.core.internal.ProductSearchServiceFactory
import com.microblink.recognition.core.internal.services.StoreSettings
import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A use case for preparing and working with product search scans.
 *
 * @param context The context to create the use case in.
 * @param source The flow of surface results providing images to scan.
 * @param coroutineScope The scope in which data flows and use case handlers live. It is closed by [close],
 * after which [products] stops emitting objects.
 * @param events The [Events] that receive errors of this use case.
 * @param location The location state of the scan.
 * @param session The session state of the scan.
 * @param country The country in which this product scanning takes place.
 * @param frameSettings Configuration of the frame settings.
 * @param featureSettings Configuration of the feature settings.
 * @param storeSettings Configuration of the store settings.
 */
class ProductsUseCase @JvmOverloads constructor(
    context: Context,
    source: Flow<SurfaceResults<BitmapSource>>,
    private val coroutineScope: CloseableCoroutineScope = CloseableCoroutineScope(
        SupervisorJob() + Dispatchers.IO
    ),
    internal val events: Events = BlinkRecognitionSdk.events(),
    internal val location: StateFlow<LocationState>,
    internal val session: StateFlow<SessionState>,
    country: Country = Country.default(),
    frameSettings: FrameSettings.() -> Unit = {},
    featureSettings: FeatureSettings.() -> Unit = {},
    storeSettings: StoreSettings.() -> Unit = {},
) : Closeable {

    // Obtained once per use case and reused for every frame.
    internal val service: ProductSearchService = ProductSearchServiceFactory.getService()

    // With no replay and no buffer, an emit with no collector is dropped; otherwise emit suspends
    // until every collector takes the value, which holds back the next frame.
    internal val _products = MutableSharedFlow<RecognitionResults<Products>>()

    /**
     * Flow of [RecognitionResults] containing recognized [Products].
     */
    @get:JvmName("products")
    val products: Flow<RecognitionResults<Products>> = _products

    // The property initializers above run before this block, so service and _products already
    // exist here.
    init {
        // Loaded before collection starts, so no frame is searched before the native library is in
        // place.
        NativeLibraryLoader.loadNativeLibrary()
        // Built with the same source, events, scope and session; the instance itself is not kept.
        MediaUseCase(context, source, events, coroutineScope, session)
        coroutineScope.launch {
            // Frames are handled one at a time, so a slow search delays the next frame.
            source.collect { surfaceResults ->
                val shouldScanFrameResult = surfaceResults.shouldScanFrame(
                    frameSettings = frameSettings,
                    featureSettings = featureSettings
                )
                // A non-null result from shouldScanFrame is emitted as it is, and the frame is not
                // searched.
                if (shouldScanFrameResult != null) {
                    _products.emit(shouldScanFrameResult)
                    return@collect
                }

                val frameData = surfaceResults.frameData
                // Without frame data there is nothing to search, so the result carries no results,
                // no bitmap and NO.
                if (frameData == null) {
                    _products.emit(RecognitionResults(results = null, shouldScanResult = ShouldScanResult.NO))
                    return@collect
                }

                // The bitmap goes back to collectors with the result; only the image is sent to
                // the search.
                val (bitmap, image) = frameData
                val response = service.search(
                    image = image,
                    options = ProductSearchService.Options(
                        longitude = null,
                        latitude = null,
                        storeSettings = StoreSettings()
                            .apply(storeSettings)
                            .toDictionary()
                    )
                )

                // Both branches report YES and attach the bitmap; they differ only in carrying
                // results or an exception.
                when (response) {
                    is Success -> {
                        val results = Products {
                            session(ProductsSession {
                                sessionId(response.sessionId)
                                frameId(response.frameId)
                            })
                            storeDetection(response.storeDetection)
                            // A missing product list becomes an empty list, never null.
                            products(response.products?.value?.map { product ->
                                Product {
                                    title = product.title
                                    productIdentifier = ProductIdentifier {
                                        plu = product.pluCode
                                        merchantId = product.merchantId
                                        merchantProductId = product.merchantProductId
                                        upc11 = product.upc11
                                        upc12 = product.upc12
                                    }
                                    brand = product.brand
                                    displayName = product.displayName
                                    packScanResolution = product.packScanResolution
                                    price = Price {
                                        nominal = product.price
                                        historical = product.historicalPrice
                                        perUnit = product.pricePerUnit
                                    }
                                    referentialPrice = product.referentialPrice
                                    displayRegularPrice = product.displayRegularPrice
                                    packSize = product.packSize
                                    priceByWeightContent = product.priceByWeightContent
                                    displayReference = product.displayReference
                                    scanResolution = product.scanResolution
                                    // Unlike products, missing records stay null rather than
                                    // becoming an empty list.
                                    records = product.records?.map { scanRecord ->
                                        Record {
                                            imageUrl = scanRecord.imageUrl
                                        }
                                    }
                                    // Entries with a null value are dropped, so every Identifier
                                    // has a value; keys are mapped through IdentifierType.fromKey.
                                    identifiers = product.identifiers
                                        ?.filter { (key, value) -> value.value != null }
                                        ?.map { (key, value) ->
                                            Identifier {
                                                type = IdentifierType.fromKey(key)
                                                this.value = value.value
                                            }
                                        }
                                    reference = product.reference?.let { reference -> Reference(reference) }
                                    categories = product.categories?.map { category ->
                                        Category {
                                            id = category.id
                                            parentId = category.parentId
                                            identifiers = category.identifiers
                                                ?.filter { (key, value) -> value.value != null }
                                                ?.map { (key, value) ->
                                                    Identifier {
                                                        type = IdentifierType.fromKey(key)
                                                        this.value = value.value
                                                    }
                                                }
                                            names = category.names
                                        }
                                    }
                                }
                            } ?: emptyList())
                            // Promotions stays null when the response has none, and a missing
                            // inner list becomes empty. Each promotion takes only id, title,
                            // description (as message) and isPlu from the response; every other
                            // field gets a fixed default.
                            promotions(
                                if (response.promotions != null)
                                    Promotions(
                                        promotions = response.promotions.promotions?.map { promotion ->
                                            Promotion(
                                                id = promotion.id,
                                                productIdentifier = ProductIdentifier.Builder().build(),
                                                title = promotion.title,
                                                message = promotion.description,
                                                promotionType = PromotionType.Unknown,
                                                isPlu = promotion.isPlu,
                                                identifier = null,
                                                cadence = null,
                                                price = Price(nominal = null, historical = null, perUnit = null),
                                                brand = null,
                                                referentialPrice = null,
                                                displayRegularPrice = null,
                                                reference = null,
                                                packSize = null,
                                                priceByWeightContent = null,
                                                displayReference = null
                                            )
                                        } ?: emptyList<Promotion>(),
                                        laserCoupons = null
                                    )
                                else null
                            )
                        }
                        _products.emit(RecognitionResults(results = results, bitmap = bitmap, shouldScanResult = ShouldScanResult.YES))
                    }
                    is Failure -> {
                        _products.emit(
                            RecognitionResults(
                                results = null,
                                bitmap = bitmap,
                                exception = response.exception,
                                shouldScanResult = ShouldScanResult.YES
                            )
                        )
                    }
                }
            }
        }
    }

    // Closing the scope ends frame collection, after which products emits nothing more. An
    // exception while closing is passed to events instead of propagating out of close().
    override fun close() {
        runCatching {
            coroutineScope.close()
        }.onFailure { exception ->
            events.throwable { exception }
        }
    }
}
