/*
 * Declares a two-route navigation graph that starts at the camera screen and also has a results
 * screen. Both screens get the same RecognitionViewModel, but only the camera screen receives
 * onBack.
 */
package com.microblink.recognition.camera.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.microblink.recognition.camera.ui.internal.CameraScreen
import com.microblink.recognition.camera.ui.internal.ResultsScreen

internal class StaticDiscoveryNavHostLambda(
    private val navController: NavHostController,
    private val viewModel: RecognitionViewModel,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // These route constants must match the ones StaticDiscoveryNavigationEffect navigates to.
        NavHost(navController = navController, startDestination = NAV_ROUTE_CAMERA) {
            composable(NAV_ROUTE_CAMERA) {
                CameraScreen(viewModel, onBack)
            }
            composable(NAV_ROUTE_RESULTS) {
                ResultsScreen(viewModel)
            }
        }
    }
}
