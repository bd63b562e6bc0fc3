/*
 * Draws the store row, an icon and the store's name, but only for a found store; the None state
 * draws nothing. The row's padding and spacing come from resources, and the icon and text colors
 * come from ProductTheme's storeDisplayStyle.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.microblink.recognition.camera.ui.R

@Composable
internal fun StoreDisplay(state: StoreDisplayState) {
    // Only Found has a name to show; the address it carries is not displayed here.
    if (state is StoreDisplayState.Found) {
        with(ProductTheme) {
            // with(ProductTheme) lets storeDisplayStyle be read without a prefix. The spacing sets
            // the gap between the icon and the text.
            Row(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.store_display_row_padding_horizontal),
                    vertical = dimensionResource(id = R.dimen.store_display_row_padding_vertical)
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.store_display_row_spacing))
            ) {
                // The null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    painter = painterResource(id = storeDisplayStyle.iconResId),
                    contentDescription = null,
                    tint = storeDisplayStyle.iconTintColor
                )
                // The font size and line height are fixed values rather than theme values.
                Text(
                    text = state.name,
                    color = storeDisplayStyle.textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp
                )
            }
        }
    }
}
