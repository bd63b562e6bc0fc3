/*
 * Builds the results screen and its parts. ResultsScreen reads the view model's results state in a
 * lifecycle-aware way. It wraps the main content in a promotion-details bottom sheet and routes
 * the system back press to starting a new scan. The smaller composables draw the tappable notch,
 * the found-items counter, the section and list headers, the store block, and a no-results banner
 * that reports a timeout. Their colors come from ProductTheme's result-list and status-banner
 * styles.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.microblink.recognition.camera.ui.R
import com.microblink.recognition.camera.ui.RecognitionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ResultsScreen(model: RecognitionViewModel) {
    // The scope and scaffold state survive recomposition and are handed on to the content lambda.
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberBottomSheetScaffoldState()

    Box(modifier = Modifier.fillMaxSize()) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // state updates pause while the screen is in the background.
        val resultsState by model.resultsUiState.collectAsStateWithLifecycle()
        // True only when both the discovery decorator and the results bottom sheet report
        // NoResultsFound; if just one of them does, this stays false.
        val isNoResultsShown =
            resultsState.discoveryDecoratorState is DiscoveryDecoratorState.NoResultsFound &&
                resultsState.resultsBottomSheetState is ResultsListBottomSheetState.NoResultsFound

        // The sheet's onClick clears the promotion details in the view model, and the main results
        // content is the sheet's body.
        PromotionDetailsBottomSheet(
            state = resultsState.promotionDetailsBottomSheetState,
            onClick = model::clearPromotionDetails
        ) {
            // The lambda object is created and invoked at once, so each recomposition of this
            // block rebuilds it with the current state.
            ResultsScreenContentLambda(scaffoldState, model, resultsState, coroutineScope, isNoResultsShown)()
        }
    }

    // The handler is always enabled, so every system back press while this screen is composed
    // starts a new scan instead of leaving.
    BackHandler(true, model::scanAgain)
}

@Composable
internal fun Notch(
    modifier: Modifier = Modifier,
    onTap: (Offset) -> Unit,
) {
    val color = ProductTheme.resultListContainerStyle.notchColor

    val width = dimensionResource(R.dimen.notch_width)
    val height = dimensionResource(R.dimen.notch_height)

    // Remembered per onTap, so the pointer input block keeps the same instance across
    // recompositions until the tap callback changes.
    val pointerInput = remember<suspend PointerInputScope.() -> Unit>(onTap) {
        { detectTapGestures(onTap = onTap) }
    }
    // Cached on size and color, so the Canvas gets the same draw lambda until one of them changes.
    val onDraw = remember(width, height, color) {
        { drawScope: DrawScope ->
            drawScope.drawNotch(width, height, color)
        }
    }

    Canvas(
        modifier = modifier
            .pointerInput(Unit, pointerInput)
            .padding(top = dimensionResource(R.dimen.notch_padding))
            .fillMaxWidth(),
        onDraw = onDraw
    )
}

@Composable
internal fun ResultsCounterText(modifier: Modifier, productsFound: Int, promotionsFound: Int) {
    // A zero count gives an empty string rather than a zero plural, so that part drops out of the
    // counter.
    val productsFoundText =
        if (productsFound == 0) {
            ""
        } else {
            pluralStringResource(R.plurals.product_found, productsFound, productsFound)
        }

    val promotionsFoundText =
        if (promotionsFound == 0) {
            ""
        } else {
            pluralStringResource(R.plurals.promotion_found, promotionsFound, promotionsFound)
        }

    // Trimming removes the joining space when one part is empty. For example, 0 products and 2
    // promotions gives just the promotion text, and 0 of both gives an empty line.
    Text(
        text = "$productsFoundText $promotionsFoundText".trim(),
        modifier = modifier,
        color = ProductTheme.resultListContainerStyle.titleTextColor,
        fontSize = 14.sp,
        style = TextStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    )
}

@Composable
internal fun SectionHeader(@StringRes id: Int) {
    // Kotlin's uppercase() ignores the device locale, so every language gets the same casing
    // rules.
    Text(
        text = stringResource(id = id).uppercase(),
        color = ProductTheme.resultListContainerStyle.sectionHeaderTextColor,
        fontSize = 12.sp
    )
}

@Composable
internal fun ListHeader(modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = ProductTheme.resultListContainerStyle.listHeaderTextColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
internal fun ListHeaderProducts(numberOfProducts: Int) {
    ListHeader(
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.result_list_header_padding_top),
            bottom = dimensionResource(id = R.dimen.result_list_header_padding_bottom)
        ),
        text = stringResource(id = numberOfProducts)
    )
}

@Composable
internal fun ResultsListStoreDisplay(
    modifier: Modifier,
    storeState: StoreDisplayState.Found
) {
    // Items are spaced by a fixed dimension, and the address line is added only when the store has
    // one.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.result_list_store_display_spacing)
        )
    ) {
        SectionHeader(id = R.string.store_header)
        ListHeader(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.result_list_store_display_header_spacing)
            ),
            text = storeState.name
        )
        // A null address leaves out the third line entirely rather than showing an empty one.
        storeState.address?.let { address ->
            Text(
                text = address,
                color = ProductTheme.resultListContainerStyle.listHeaderTextColor,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
internal fun NoResults(visible: Boolean, modifier: Modifier, onTimeout: () -> Unit) {
    // The timeout runs only while the banner is visible. When visible turns false, the effect
    // leaves composition and its coroutine is cancelled, so an early hide stops onTimeout from
    // firing.
    if (visible) {
        // Remembered per onTimeout; it waits NO_RESULTS_TIMEOUT milliseconds and then calls the
        // callback.
        val action = remember<suspend CoroutineScope.() -> Unit>(onTimeout) {
            {
                delay(NO_RESULTS_TIMEOUT)
                onTimeout()
            }
        }
        // Keyed on Unit, so the effect starts once each time the banner becomes visible and is not
        // restarted by recomposition.
        LaunchedEffect(Unit, action)
    }

    // The banner is always composed and receives the visibility flag, while the timeout exists
    // only while the banner is visible.
    AnimatedStatusBanner(
        modifier = modifier,
        visible = visible,
        status = ProductTheme.statusBannerStyle.noResultsTextResId
    )
}

internal const val NOTCH_OFFSET = 0f
internal const val NOTCH_CORNER_RADIUS = 10f

/**
 * In milliseconds, because delay takes milliseconds: the no-results banner stays for three seconds
 * before onTimeout is called.
 */
internal const val NO_RESULTS_TIMEOUT = 3000L
