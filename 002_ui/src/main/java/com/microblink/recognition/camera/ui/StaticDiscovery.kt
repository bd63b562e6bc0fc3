package com.microblink.recognition.camera.ui

import android.app.Application

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.microblink.recognition.camera.ui.internal.ProductTheme
import com.microblink.recognition.camera.ui.internal.RecognitionViewModelFactory

/**
 * A composable static discovery recognition screen.
 *
 * @param settings settings for the recognition
 * @param onClose called when the recognition should end
 */
@Composable
fun StaticDiscovery(
    settings: RecognitionSettings,
    onClose: () -> Unit
) {
    // viewModel() invokes the factory only when the current owner holds no instance yet. A later
    // call with different settings reuses the existing view model and ignores the new settings.
    val viewModel: RecognitionViewModel = viewModel(
        factory = RecognitionViewModelFactory(
            application = LocalContext.current.applicationContext as Application,
            settings = settings
        )
    )
    StaticDiscovery(
        viewModel = viewModel,
        onClose = onClose
    )
}

/**
 * Takes an existing view model, while the public overload builds one from settings.
 */
@Composable
internal fun StaticDiscovery(
    viewModel: RecognitionViewModel,
    onClose: () -> Unit,
) {
    val navController = rememberNavController()
    val sdkSettings = viewModel.settings

    val navStateFlow = viewModel.navState
    val navState by navStateFlow.collectAsStateWithLifecycle()
    // Navigation follows the view model's nav state. Each new navState value re-runs this effect,
    // and the screen callbacks below change that state instead of calling navController
    // themselves.
    LaunchedEffect(navState) {
        onNavStateUpdated(
            navState = navState,
            navController = navController
        )
    }

    ProductTheme(
        theme = sdkSettings.theme()
    ) {
        // The camera route is shown before any nav state moves it. Idle keeps whatever destination
        // is current.
        NavHost(
            navController = navController,
            startDestination = NAV_ROUTE_CAMERA
        ) {
            composable(route = NAV_ROUTE_CAMERA) {
                val cameraStatus = viewModel.cameraStatus.collectAsStateWithLifecycle()
                val checkoutState = viewModel.checkoutState.collectAsStateWithLifecycle()
                val roiEnabled = viewModel.roiEnabled.collectAsStateWithLifecycle()
                CameraScreen(
                    settings = viewModel.settings,
                    cameraStatus = cameraStatus.value,
                    checkoutState = checkoutState.value,
                    roiEnabled = roiEnabled.value,
                    onNavigateBack = onClose,
                    onNavigateNext = {
                        viewModel.navigateToResults(viewModel.navState.value)
                    },
                    onCloseAlert = viewModel::closeAlert,
                    onSyncCheckout = viewModel::syncCheckout,
                    onMapInteraction = viewModel::onMapInteraction,
                    onStart = viewModel::startRecognition,
                    onStop = viewModel::stopRecognition,
                    onPauseRecognition = viewModel::pauseRecognition,
                    onResumeRecognition = viewModel::resumeRecognition,
                    onCloseRecognitionSession = viewModel::closeRecognitionSession,
                    onMapCameraFeedChanged = { mapCameraFeed ->
                        viewModel.mapCameraFeedStateChanged(MapCameraFeed(mapCameraFeed))
                    },
                    onCaptureCameraFeed = viewModel::captureCameraFeed,
                    onSetMapCenter = viewModel::onSetMapCenter,
                    onSetZoomLevel = viewModel::onSetZoomLevel,
                    onFocus = viewModel::onFocus
                )
            }
            composable(route = NAV_ROUTE_RESULTS) {
                val resultsState = viewModel.resultsState.collectAsStateWithLifecycle()
                val checkoutState = viewModel.checkoutState.collectAsStateWithLifecycle()
                val mapCameraFeed = viewModel.mapCameraFeed.collectAsStateWithLifecycle()
                val roiEnabled = viewModel.roiEnabled.collectAsStateWithLifecycle()
                ResultsScreen(
                    settings = viewModel.settings,
                    state = resultsState.value,
                    checkoutState = checkoutState.value,
                    roiEnabled = roiEnabled.value,
                    mapCameraFeed = mapCameraFeed.value,
                    onNavigateNext = {
                        viewModel.navigateToCamera(viewModel.navState.value)
                    },
                    onCloseAlert = viewModel::closeAlert,
                    onSyncCheckout = viewModel::syncCheckout,
                    onScanMore = {
                        viewModel.navigateToCamera(
                            navState = viewModel.navState.value,
                            showSyncCheckout = true
                        )
                    },
                    onConfirm = viewModel::confirmItems,
                    onSwapItem = viewModel::swapItem,
                    onMapInteraction = viewModel::onMapInteraction,
                    onClearItem = viewModel::clearItem,
                    onRestartRecognition = viewModel::restartRecognition,
                    onSetMapCenter = viewModel::onSetMapCenter,
                    onSetZoomLevel = viewModel::onSetZoomLevel,
                )
            }
        }
    }
}

private fun onNavStateUpdated(
    navState: RecognitionNavState,
    navController: NavController
) {
    // In both branches, launchSingleTop avoids stacking a second copy of the current route.
    // popUpTo(0) inclusive clears the back stack, so back from either screen never returns to the
    // other.
    when (navState) {
        is RecognitionNavState.Camera -> {
            navController.navigate(NAV_ROUTE_CAMERA) {
                launchSingleTop = true
                popUpTo(0) {
                    inclusive = true
                }
            }
        }
        is RecognitionNavState.Results -> {
            navController.navigate(NAV_ROUTE_RESULTS) {
                launchSingleTop = true
                popUpTo(0) {
                    inclusive = true
                }
            }
        }
        is RecognitionNavState.Idle -> {
            // Do nothing
        }
    }
}

/**
 * Each route is used both in NavHost and in onNavStateUpdated, so a rename must change both
 * places.
 */
private const val NAV_ROUTE_CAMERA = "static_discovery_camera"
private const val NAV_ROUTE_RESULTS = "static_discovery_results"
