/*
 * Declares one suspending search over a bitmap source that returns Products wrapped in a Result.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.FeatureSettings
import com.microblink.recognition.core.internal.FrameSettings
import com.microblink.recognition.core.internal.GeoLocation
import com.microblink.recognition.core.internal.services.StoreSettings

public interface ProductSearchService {
    /**
     * Country defaults to Country.default() but may be null; the frame, features and store lambdas
     * run on their settings receivers and default to doing nothing.
     */
    public suspend fun search(
        source: BitmapSource,
        name: String,
        platform: Platform,
        country: Country? = Country.default(),
        location: GeoLocation? = null,
        sessionId: String? = null,
        frame: FrameSettings.() -> Unit = {},
        features: FeatureSettings.() -> Unit = {},
        store: StoreSettings.() -> Unit = {},
    ): Result<Products>
}
