/*
 * Declares the suspending product search contract: a bitmap source, product name and platform go
 * in, and a Result of Products comes out. Country, location and four settings builders are
 * optional.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.FeatureSettings
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.Location
import com.microblink.recognition.core.internal.services.SessionSettings
import com.microblink.recognition.core.internal.services.StoreSettings

interface ProductService {
    /**
     * Country defaults to Country.default() and location to null. Each settings lambda defaults to
     * an empty block, so callers configure only the builders they need.
     */
    suspend fun search(
        source: BitmapSource,
        name: String,
        platform: Platform,
        country: Country? = Country.default(),
        location: Location? = null,
        frame: FrameSettings.() -> Unit = {},
        features: FeatureSettings.() -> Unit = {},
        session: SessionSettings.() -> Unit = {},
        store: StoreSettings.() -> Unit = {}
    ): Result<Products>
}
