/*
 * Shows the camera screen. It collects tracking and session state from the view model and asks for
 * camera permissions (plus storage when lessThanOrPie() holds) together with location permissions.
 * Once every camera permission is granted it draws the live camera with its overlay; until then it
 * draws a black placeholder with a permission prompt. The location grant is passed to the model on
 * its own, so location tracking can change without affecting which of the two views is shown.
 */
package com.microblink.recognition.camera.ui.internal

import android.Manifest
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.microblink.recognition.camera.ui.R
import com.microblink.recognition.camera.ui.RecognitionViewModel
import com.microblink.recognition.core.SessionState
import com.microblink.recognition.core.internal.lessThanOrPie

/**
 * Built once when the file is loaded, so the storage entry becomes a required permission only on
 * devices where lessThanOrPie() returns true.
 */
private val cameraPermissions = mutableListOf(Manifest.permission.CAMERA).apply {
    if (lessThanOrPie()) add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

/**
 * Either entry is enough, because the location check below uses any rather than all.
 */
private val locationPermissions = listOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION
)

/**
 * A Composable function that displays the camera screen. It handles permissions,
 * displays the camera and the close button, and invokes the provided close callback.
 *
 * @param model The recognition ViewModel that the screen will use.
 * @param onClose A callback to be invoked when the screen is closed.
 *
 * @see RecognitionViewModel
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraScreen(
    model: RecognitionViewModel,
    onClose: () -> Unit
) {
    val tracking by model.trackingState.collectAsStateWithLifecycle()
    val session by model.session.collectAsStateWithLifecycle()

    val permissionsState = rememberMultiplePermissionsState(
        cameraPermissions + locationPermissions
    )

    // Every camera-list entry must be granted. For example, if the camera is granted but storage
    // is denied where storage is required, the placeholder stays.
    val allRequiredPermissionsGranted = permissionsState.permissions
        .filter { permission -> permission.permission in cameraPermissions }
        .all { permission -> permission.status.isGranted }
    val allLocationPermissionsGranted = permissionsState.permissions
        .filter { permission -> permission.permission in locationPermissions }
        .any { permission -> permission.status.isGranted }
    // Saveable, so the flag survives configuration changes and the system dialog is not launched
    // again after rotation.
    var permissionsRequested by rememberSaveable { mutableStateOf(false) }

    // Keyed on the boolean, so the model is told on first composition and again only when the
    // grant flips.
    LaunchedEffect(allLocationPermissionsGranted) {
        model.setLocationTrackingEnabled(allLocationPermissionsGranted)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (allRequiredPermissionsGranted) {
            DiscoveryCamera(model.camera)
            CameraOverlay(
                trackingState = tracking,
                regionOfInterest = model.settings.regionOfInterest,
                session = session,
                showSessionId = model.settings.uiOptions.shouldShowSessionId,
                onAction = { model.captureImage() },
                onClose = onClose
            )
        } else {
            val context = LocalContext.current
            EmptyCamera()
            PermissionOverlay {
                // While a rationale can be shown, the system dialog can still be requested.
                // Otherwise the app details settings page is opened so the user can grant access
                // by hand.
                if (permissionsState.shouldShowRationale) {
                    permissionsState.launchMultiplePermissionRequest()
                } else {
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                }
            }
        }

        // Once the flag is set, this block leaves composition and no automatic request is made
        // again.
        if (!permissionsRequested) {
            // Ask once for every permission that is still missing.
            val anyPermissionMissing = permissionsState.permissions
                .any { !it.status.isGranted }

            if (anyPermissionMissing) {
                // Keyed on the permissions state object. The request covers the whole list,
                // location included, and the flag is set right after the launch call returns.
                LaunchedEffect(permissionsState) {
                    permissionsState.launchMultiplePermissionRequest()

                    permissionsRequested = true
                }
            }
        }
    }
}

@Composable
internal fun CameraOverlay(
    trackingState: TrackingState,
    regionOfInterest: RectF,
    session: SessionState,
    showSessionId: Boolean,
    onAction: () -> Unit,
    onClose: () -> Unit
) {
    // Stays IntSize.Zero until the first layout pass, so both overlays receive a zero size on the
    // first frame.
    val overlaySize = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier.fillMaxSize()
            .onSizeChanged { overlaySize.value = it },
        contentAlignment = Alignment.TopStart
    ) {
        // Later children are drawn on top, so the close button and camera controls stay above the
        // boundary and tracking layers.
        BoundaryOverlay(Modifier.fillMaxSize(), regionOfInterest, overlaySize.value)
        TrackingOverlay(trackingState, overlaySize.value)
        CloseButton(Modifier.align(Alignment.TopStart), onClose)
        CameraComponents(
            modifier = Modifier.align(Alignment.BottomCenter),
            state = session,
            visible = showSessionId,
            onCameraClick = onAction
        )
    }
}

@Composable
internal fun EmptyCamera() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // Same bottom controls as the live overlay, but idle, hidden and with a no-op click, so
        // the layout matches while capture is impossible.
        CameraComponents(
            modifier = Modifier.align(Alignment.BottomCenter),
            state = SessionState.Idle,
            visible = false,
            onCameraClick = {}
        )
    }
}

@Composable
internal fun CloseButton(modifier: Modifier = Modifier, onClose: () -> Unit) {
    IconButton(
        onClick = onClose,
        modifier = modifier.padding(dimensionResource(R.dimen.camera_close_btn_padding)),
        content = { CloseIconLambda() }
    )
}
