package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.microblink.recognition.camera.ui.R

// Header shown above the list of products that have a promotion
internal val productsWithPromoHeader: @Composable LazyItemScope.() -> Unit = {
    ListHeaderProducts(R.string.products_with_promo)
}
