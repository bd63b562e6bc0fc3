/*
 * Public composable that delegates to PermissionOverlay, passing the grant callback unchanged.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

@Composable
fun PermissionOverlayContent(onGrantClick: () -> Unit) {
    PermissionOverlay(onGrantClick)
}
