package com.microblink.recognition.camera.ui

import android.app.Application

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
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
            options = settings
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
    val navState = viewModel.navState.collectAsStateWithLifecycle()
    // Navigation follows the view model's nav state: each new value re-runs this effect, and the
    // screens change that state instead of calling navController themselves.
    LaunchedEffect(navState.value) {
        StaticDiscoveryNavigationEffect(navController, navState)()
    }

    ProductTheme(theme = viewModel.settings.theme) {
        StaticDiscoveryNavHostLambda(navController, viewModel, onClose)()
    }
}

/**
 * The routes of the NavHost and of the navigation effect.
 */
internal const val NAV_ROUTE_CAMERA = "static_discovery_camera"
internal const val NAV_ROUTE_RESULTS = "static_discovery_results"
