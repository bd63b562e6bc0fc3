/*
 * Lays out a full-width column with a centered camera button on top and a session display below
 * it, aligned to the start edge. The button's icon and tint come from the theme's camera button
 * style, and clicks go straight to the caller's handler.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import com.microblink.recognition.camera.ui.R
import com.microblink.recognition.core.SessionState

private const val SESSION_ALPHA_MIN = 0f
private const val SESSION_ALPHA_MAX = 1f

@Composable
internal fun CameraComponents(
    modifier: Modifier,
    state: SessionState,
    visible: Boolean,
    onCameraClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CameraButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = onCameraClick,
            iconResId = ProductTheme.cameraButtonStyle.iconResId,
            tint = ProductTheme.cameraButtonStyle.tintColor
        )

        val verticalPadding = dimensionResource(id = R.dimen.session_display_padding_vertical)
        val horizontalPadding = dimensionResource(R.dimen.session_display_padding_horizontal)
        // Hiding uses alpha instead of leaving SessionDisplay out, so when visible is false the
        // display keeps its padded space and the column keeps the same height. Alpha switches
        // between 1 and 0.
        val alphaValue = if (visible) SESSION_ALPHA_MAX else SESSION_ALPHA_MIN

        SessionDisplay(
            state = state,
            modifier = Modifier
                .align(Alignment.Start)
                .padding(vertical = verticalPadding, horizontal = horizontalPadding)
                .alpha(alphaValue)
        )
    }
}
