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
    internal val events: Events = BlinkRecognitionSdk.events,
    internal val location: StateFlow<LocationState>,
    internal val session: StateFlow<SessionState>,
    country: Country = Country.default(),
    frameSettings: FrameSettings.() -> Unit = {},
    featureSettings: FeatureSettings.() -> Unit = {},
    storeSettings: StoreSettings.() -> Unit = {},
) : Closeable {

    // Obtained once per use case and reused for every frame.
    internal val service: ProductSearchService = ProductSearchServiceFactory.service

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
            source.collectProducts(
                this@ProductsUseCase,
                country,
                frameSettings,
                featureSettings,
                storeSettings
            )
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
