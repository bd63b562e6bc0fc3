/*
 * Shows promotion details in a bottom sheet whose position follows a sealed state: Expanded fills
 * the sheet with details and animates it open after a short delay, while Collapsed animates it
 * closed. The scaffold starts collapsed with zero peek height, so a collapsed sheet is fully
 * hidden behind the body content. A watcher on the sheet's collapsed flag calls onClick each time
 * the sheet finishes collapsing, whether from the close button, a drag or a Collapsed state.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Fraction of the available height the expanded sheet content takes.
 */
internal const val SHEET_HEIGHT_PERCENTAGE_FILL = 0.95f
private const val SHEET_RADIUS = 20
/**
 * Zero peek height keeps no part of the collapsed sheet visible.
 */
private const val DEFAULT_EXPANDED_HEIGHT = 0
internal const val EXPANSION_DELAY = 200L
/**
 * Number of leading collapsed-flag emissions ignored each time the watcher starts.
 */
private const val DEFAULT_DROP_VALUE = 1

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PromotionDetailsBottomSheet(
    state: PromotionDetailsBottomSheetState,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    // Keyed on state, so the watcher restarts on every state change and skips the flag value
    // current at that moment; switching to Collapsed while expanded drops false, then the collapse
    // emits true and fires onClick, while Collapsed over an already collapsed sheet fires nothing.
    LaunchedEffect(state) {
        // Notify once the sheet gets collapsed, skipping the initial value
        snapshotFlow { scaffoldState.bottomSheetState.isCollapsed }
            .drop(DEFAULT_DROP_VALUE)
            .filter { it }
            .collect { onClick() }
    }

    BottomSheetScaffold(
        sheetContent = {
            when (state) {
                is PromotionDetailsBottomSheetState.Expanded -> {
                    PromotionDetailsView(
                        modifier = Modifier.fillMaxHeight(SHEET_HEIGHT_PERCENTAGE_FILL),
                        expanded = state,
                        onClick = {
                            coroutineScope.launch { scaffoldState.bottomSheetState.collapse() }
                        }
                    )
                    // A new Expanded with different values restarts this and expands again; an
                    // equal data class instance does not.
                    LaunchedEffect(state) {
                        // Let the sheet content lay out before animating it open
                        delay(EXPANSION_DELAY)
                        scaffoldState.bottomSheetState.expand()
                    }
                }
                // This branch renders no sheet content, only the collapse request.
                PromotionDetailsBottomSheetState.Collapsed -> {
                    LaunchedEffect(state) {
                        scaffoldState.bottomSheetState.collapse()
                    }
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(SHEET_RADIUS.dp, SHEET_RADIUS.dp),
        backgroundColor = Color.Transparent,
        sheetPeekHeight = DEFAULT_EXPANDED_HEIGHT.dp
    ) {
        content()
    }
}

/**
 * Passes seven slot lambdas to PromotionDetails in order: banner with close button, image,
 * divider, title, divider, header, description; null texts render as empty strings.
 */
@Composable
internal fun PromotionDetailsView(
    modifier: Modifier,
    expanded: PromotionDetailsBottomSheetState.Expanded,
    onClick: () -> Unit
) {
    PromotionDetails(
        modifier,
        {
            Row {
                // Weight takes the remaining row width, pushing the close button to the end.
                Text(text = expanded.bannerText.orEmpty(), modifier = Modifier.weight(1f))
                IconButton(onClick = onClick) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        },
        {
            PromotionProductImageSlot(url = expanded.imageUrl)
        },
        {
            Divider()
        },
        {
            PromotionTitleSlot(expanded)
        },
        {
            Divider()
        },
        {
            Text(text = expanded.header.orEmpty())
        },
        {
            Text(text = expanded.description.orEmpty())
        }
    )
}
