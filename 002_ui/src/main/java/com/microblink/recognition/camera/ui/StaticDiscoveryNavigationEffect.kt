package com.microblink.recognition.camera.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import com.microblink.recognition.camera.ui.internal.NavState

internal class StaticDiscoveryNavigationEffect(
    private val navController: NavHostController,
    private val navState: State<NavState?>
) {
    suspend operator fun invoke() {
        val currentState by navState
        // Reads the state once per call. Null and any other state leave navigation alone.
        when (currentState) {
            // This route must match the results destination string in the NavHost.
            NavState.NAVIGATE_TO_RESULTS -> navController.navigate("static_discovery_results")
            NavState.POP_TO_CAMERA -> navController.popBackStack()
            else -> {}
        }
    }
}
