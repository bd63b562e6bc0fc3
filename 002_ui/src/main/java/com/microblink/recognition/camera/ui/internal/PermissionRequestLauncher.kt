/*
 * Suspending wrapper that requests the permissions directly, without the rationale check or
 * settings fallback used by PermissionRequestAction.
 */
package com.microblink.recognition.camera.ui.internal

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionRequestLauncher(private val permissionsState: MultiplePermissionsState) {
    suspend fun invoke() {
        permissionsState.launchMultiplePermissionRequest()
    }
}
