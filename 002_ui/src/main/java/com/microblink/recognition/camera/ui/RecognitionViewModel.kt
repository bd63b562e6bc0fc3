package com.microblink.recognition.camera.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.microblink.recognition.camera.CameraProvider
import com.microblink.recognition.camera.CameraUseCase
import com.microblink.recognition.camera.ui.internal.CameraStateHolder
import com.microblink.recognition.camera.ui.internal.DetectionStateHolder
import com.microblink.recognition.camera.ui.internal.DiscoveryDecoratorStateHolder
import com.microblink.recognition.camera.ui.internal.ImageCaptureStateHolder
import com.microblink.recognition.camera.ui.internal.ImageCaptureUseCase
import com.microblink.recognition.camera.ui.internal.MediaOptionsManager
import com.microblink.recognition.camera.ui.internal.NavState
import com.microblink.recognition.camera.ui.internal.NavStateHolder
import com.microblink.recognition.camera.ui.internal.Product
import com.microblink.recognition.camera.ui.internal.ProductRecognitionUiState
import com.microblink.recognition.camera.ui.internal.ProductsUiStateHolder
import com.microblink.recognition.camera.ui.internal.PromotionDetailsBottomSheetStateHolder
import com.microblink.recognition.camera.ui.internal.RecognitionCameraSdk
import com.microblink.recognition.camera.ui.internal.ResultsListBottomSheetStateHolder
import com.microblink.recognition.camera.ui.internal.ResultsPagerStateHolder
import com.microblink.recognition.camera.ui.internal.Secure
import com.microblink.recognition.camera.ui.internal.SelectedProductStateHolder
import com.microblink.recognition.camera.ui.internal.StoreDisplayStateHolder
import com.microblink.recognition.camera.ui.internal.TrackingState
import com.microblink.recognition.camera.ui.internal.TrackingStateHolder
import com.microblink.recognition.core.CloseableCoroutineScope
import com.microblink.recognition.core.DetectionUseCase
import com.microblink.recognition.core.LocationState
import com.microblink.recognition.core.LocationUseCase
import com.microblink.recognition.core.Media
import com.microblink.recognition.core.MovementDetector
import com.microblink.recognition.core.Products
import com.microblink.recognition.core.ProductsUseCase
import com.microblink.recognition.core.RecognitionResults
import com.microblink.recognition.core.SessionState
import com.microblink.recognition.core.SessionUseCase
import com.microblink.recognition.core.SurfaceResults
import com.microblink.recognition.core.TrackingUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel responsible for managing state for Product Recognition UI
 */
class RecognitionViewModel(application: Application, val settings: RecognitionSettings) :
    AndroidViewModel(application) {

    /** Secure instance provided by [RecognitionCameraSdk] */
    private val secure: Secure = RecognitionCameraSdk.secure

    /**The core SessionUseCase that is used for the lifetime of this view model */
    internal val sessionUseCase = SessionUseCase()

    /** Flow of SessionState which represents current status of Session */
    internal val session: StateFlow<SessionState> = sessionUseCase.session

    /** The [CloseableCoroutineScope] to manage long running asynchronous work (usecases)*/
    internal val closeableCoroutineScope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** CameraStateHolder manages camera state, pausing and resuming the camera */
    private val cameraStateHolder = CameraStateHolder()

    /** The CameraUseCase that gives ability to capture images from live camera */
    internal val camera: CameraProvider = CameraUseCase(
        flow = cameraStateHolder.state,
        cameraSettingsConfigurator = CameraSettingsConfigurator(application, this)
    )

    /** The ImageCaptureUseCase that gives ability to take photo. */
    internal val imageCaptureUseCase: ImageCaptureUseCase by lazy {
        // The lazy block runs on first access, which happens while the image capture state holder
        // below is built. By then camera and closeableCoroutineScope are already set, because they
        // are declared above.
        ImageCaptureFactory(application, this)()
    }

    /**
     * Declared after session, which it reads. Fresh options are built through create() on every
     * captureImage call.
     */
    private val mediaOptionGenerator = MediaOptionsManager(
        context = application,
        mediaOptions = settings.mediaOptions,
        session = session,
        scope = closeableCoroutineScope
    )

    /** The [ImageCaptureStateHolder] will manage visibility of captured image and its values */
    private val imageCaptureStateHolder = ImageCaptureStateHolder(
        useCase = imageCaptureUseCase,
        coroutineScope = closeableCoroutineScope
    )

    /**
     * Movement detector, detects when device is moving. */
    private val movementDetector = MovementDetector(application)

    /** The core [TrackingUseCase] that is used for live camera tracking */
    private val trackingUseCase = TrackingUseCase(
        provider = camera,
        coroutineScope = closeableCoroutineScope,
        movement = movementDetector,
        settings = TrackingDisabler
    )

    /** The [TrackingStateHolder] will manage [trackingUseCase] lifecycle */
    private val trackingStateHolder = TrackingStateHolder(trackingUseCase, closeableCoroutineScope)
    /** Flow of [TrackingState] which represents current status of LiveCamera tracking. It is represented with [TrackingState.None] by default */
    internal val trackingState: StateFlow<TrackingState> = trackingStateHolder.state.stateIn(
        scope = closeableCoroutineScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = TrackingState.None
    )


    /** The core [DetectionUseCase] that handles detection on captured images */
    private val detectionUseCase = DetectionUseCase(
        source = imageCaptureUseCase.imageCaptured,
        coroutineScope = closeableCoroutineScope,
        settings = DetectionEnabler
    )

    /** The DetectionStateHolder will manage detection state produced by DetectionUseCase */
    private val detectionStateHolder = DetectionStateHolder(
        detectionUseCase = detectionUseCase,
        coroutineScope = closeableCoroutineScope
    )

    /** The LocationUseCase whose location goes with each products search; it re-checks the location permissions when told they changed */
    private val locationUseCase = LocationUseCase(application, closeableCoroutineScope)

    /** Flow of the device's location, which is None while it is unknown */
    internal val location: StateFlow<LocationState> = locationUseCase.location

    /** The ProductsUseCase used to handle price/product lookup */
    internal val productsUseCase: ProductsUseCase by lazy {
        // The first access comes from productsUiStateHolder during construction. At that point
        // imageCaptureUseCase already exists because it was forced earlier.
        ProductsUseCaseFactory(application, this)()
    }

    /** The ProductsUiStateHolder will manage product lookup call status on behalf of ProductsUseCase providing different state of products to UI */
    private val productsUiStateHolder =
        ProductsUiStateHolder(
            productsUseCase = productsUseCase,
            coroutineScope = closeableCoroutineScope,
            secure = secure
        )

    /** SelectedProductStateHolder will manage the product selected by the user */
    private val selectedProductStateHolder = SelectedProductStateHolder()

    /** DiscoveryDecoratorStateHolder combines capture result, detection result, products result and selected product into state needed by UI */
    private val discoveryDecoratorStateHolder = DiscoveryDecoratorStateHolder(
        imageStateFlow = imageCaptureStateHolder.state,
        productsStateFlow = productsUiStateHolder.state,
        detectionStateFlow = detectionStateHolder.state,
        selectedProductFlow = selectedProductStateHolder.state
    )

    /** PromotionDetailsBottomSheetStateHolder keeps information which promotion is selected for the promotion details bottom sheet */
    private val promotionDetailsBottomSheetStateHolder =
        PromotionDetailsBottomSheetStateHolder(productsUiStateHolder.state)

    /** ResultsListBottomSheetStateHolder holds the state of the results list bottom sheet */
    private val resultsListBottomSheetStateHolder =
        ResultsListBottomSheetStateHolder(productsUiStateHolder.state)

    /** ResultsPagerStateHolder holds the state of the results pager, based on products state and selected product */
    private val resultsPagerStateHolder = ResultsPagerStateHolder(
        productsStateFlow = productsUiStateHolder.state,
        selectedProductFlow = selectedProductStateHolder.state
    )

    /** StoreDisplayStateHolder will store product information and give it to UI */
    private val storeDisplayStateHolder = StoreDisplayStateHolder(
        products = productsUseCase.products,
        coroutineScope = closeableCoroutineScope
    )

    /** ResultsUiState represents combined results state from [discoveryDecoratorStateHolder], [resultsListBottomSheetStateHolder], [promotionDetailsBottomSheetStateHolder], [resultsPagerStateHolder] and [storeDisplayStateHolder] StateHolders. It gives a full state that holds all information needed to show complete UI of Product Recognition Screen */
    internal val resultsUiState: StateFlow<ProductRecognitionUiState> = combine(
        discoveryDecoratorStateHolder.state,
        resultsListBottomSheetStateHolder.state,
        promotionDetailsBottomSheetStateHolder.state,
        resultsPagerStateHolder.state,
        storeDisplayStateHolder.state
    ) { decorator, resultsList, promotionDetails, pager, storeDisplay ->
        ProductRecognitionUiState(decorator, resultsList, promotionDetails, pager, storeDisplay)
    }.stateIn(
        scope = closeableCoroutineScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ProductRecognitionUiState.initial()
    )

    /** When end product doesn't need all UI provided it can just listen for products result in form of [RecognitionResults<Products>] flow */
    val productsResults: Flow<RecognitionResults<Products>> = productsUseCase.products

    /** The camera provided medias which come from take picture, provided in this form of [SurfaceResults<Media>] flow */
    val mediaResults: Flow<SurfaceResults<Media>> = camera.capture()

    /** Navigation state holder holds navigation state between camera and results */
    private val navStateHolder = NavStateHolder(imageCaptureStateHolder.state, closeableCoroutineScope)

    /** [StateFlow] of current navigation state. More info in [navStateHolder] property. */
    internal val navState: StateFlow<NavState> = navStateHolder.state.stateIn(
        scope = closeableCoroutineScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = NavState.IDLE
    )

    /**
     * init runs after every property initializer above, so all use cases and holders exist before
     * the session is created or observed.
     */
    init {
        // Close the movement detector together with this view model
        addCloseable(movementDetector)
        addCloseable(locationUseCase)

        // One session is created per view model; onCleared destroys it.
        createSession()

        // Starts after createSession, so a products emission never finalizes a session that was
        // not created.
        observeProductResults()
    }


    private fun createSession() {
        sessionUseCase.create()
    }

    private fun observeProductResults() {
        // Every products emission finalizes the session, not only the first, after the session
        // handler adopts the session the server filed it under. Collection runs in viewModelScope,
        // so it stops when the view model is cleared, separately from closeableCoroutineScope.
        val sessionHandler = SessionHandler(this)
        productsUseCase.products.onEach { sessionHandler.handle(it); sessionUseCase.finalize() }
            .launchIn(viewModelScope)
    }

    /** API to capture image from live camera */
    internal fun captureImage() {
        // We need to pause camera and tracking, whenever image is being captured
        cameraStateHolder.pauseCamera()
        // The camera is already paused here. Marking capture as started before takePicture means
        // the capture state is set before any picture result can arrive.
        imageCaptureStateHolder.startCapturing()
        // Media options are built anew for each picture rather than reused between captures.
        camera.takePicture(mediaOptionGenerator.create())
        // Tracking pauses last, after the picture request is issued. scanAgain resumes it.
        trackingUseCase.pause()
    }

    /** API to reset UI back to state where live camera is presented back, which suggests that previous cycle of capture/tracking -> capture -> results was finished */
    internal fun scanAgain() {
        // This reverses captureImage: the camera and tracking resume before navigation returns to
        // the camera view.
        cameraStateHolder.resumeCamera()
        trackingUseCase.resume()
        navStateHolder.navigateToCamera()
        // Each holder is cleared after navigation so no captured image, product, detection,
        // selection or promotion from the previous cycle remains on the next one.
        imageCaptureStateHolder.clearCapturedBitmap()
        productsUiStateHolder.clear()
        detectionStateHolder.clear()
        selectedProductStateHolder.resetSelectedProduct()
        // A promotion id from the previous results would otherwise stay selected against the new
        // results.
        promotionDetailsBottomSheetStateHolder.deselectPromotionId()
    }

    /**
     * Called with the location permission result. The location use case re-checks the permissions
     * itself, and asks for the location while one of them is granted.
     */
    @Suppress("UNUSED_PARAMETER")
    internal fun setLocationTrackingEnabled(enabled: Boolean) {
        locationUseCase.onLocationPermissionChange()
    }

    /** When user taps on single product, the selected product is going to be stored as result of this call. */
    internal fun selectProduct(product: Product) {
        // Selecting replaces any previously selected product; only one is held at a time.
        selectedProductStateHolder.selectedProduct(product)
    }

    /** Removes current selected product, giving opportunity for user to select another product */
    internal fun resetSelectedProduct() {
        selectedProductStateHolder.resetSelectedProduct()
    }

    /** When user taps on a single promotion item, this method selects that promotion for the promotion details bottom sheet. */
    internal fun onSelectedPromotionClick(id: Int) {
        // The id is taken as given; this method does not check it against the current products.
        promotionDetailsBottomSheetStateHolder.selectPromotionId(id)
    }

    /** Deselects the currently selected promotion of the promotion details bottom sheet */
    internal fun clearPromotionDetails() {
        promotionDetailsBottomSheetStateHolder.deselectPromotionId()
    }

    /**
     * The framework cancels viewModelScope and closes movementDetector through addCloseable. The
     * session and closeableCoroutineScope are ended here by hand.
     */
    public override fun onCleared() {
        super.onCleared()
        sessionUseCase.destroy()
        // Closing the scope last cancels the use cases and the stateIn sharing started in it. This
        // runs after the session is destroyed.
        closeableCoroutineScope.close()
    }
}
