/*
 * Renders the permission overlay's button label. The text and colour come from the theme's overlay
 * style and the padding from dimension resources, while the size and weight are fixed.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.microblink.recognition.camera.ui.R

internal object PermissionButtonText {
    @Composable
    operator fun invoke() {
        // The resource string is upper-cased with Kotlin's locale-independent uppercase(), so the
        // stored string may be in any case. The font stays 14sp bold whatever the theme sets.
        Text(
            text = stringResource(ProductTheme.permissionOverlayStyle.buttonTextResId).uppercase(),
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.permission_overlay_btn_padding_horizontal),
                vertical = dimensionResource(R.dimen.permission_overlay_btn_padding_vertical)
            ),
            color = ProductTheme.permissionOverlayStyle.buttonTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
