/*
 * Click action for the permission prompt. When the permission state says a rationale should be
 * shown, it requests the permissions again, and otherwise it opens this app's system settings
 * page.
 */
package com.microblink.recognition.camera.ui.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionRequestAction(
    private val permissionsState: MultiplePermissionsState,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (permissionsState.shouldShowRationale) {
            permissionsState.launchMultiplePermissionRequest()
        } else {
            // The package: URI built from the context's package name selects this app's details
            // screen.
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}")))
        }
    }
}
