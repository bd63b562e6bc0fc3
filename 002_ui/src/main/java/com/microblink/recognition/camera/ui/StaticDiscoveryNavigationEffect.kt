/*
 * Syncs the navigation controller with NavState: a results request pushes the results route, a pop
 * removes one back-stack entry, and any other value, including null, does nothing.
 */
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
        // The state is read once per call, so each new NavState needs another invocation.
        when (currentState) {
            NavState.NAVIGATE_TO_RESULTS -> navController.navigate(NAV_ROUTE_RESULTS)
            NavState.POP_TO_CAMERA -> navController.popBackStack()
            else -> {}
        }
    }
}
