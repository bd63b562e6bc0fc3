/*
 * Builds a public Discovery from its model; reviews, dietary and nutrition are each converted only
 * when non-null, otherwise null is passed.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Discovery
import com.microblink.recognition.core.internal.models.DiscoveryModel

internal fun DiscoveryModel.toDiscovery() = Discovery {
    reviews(reviews?.toReviews())
    dietary(dietary?.toDietary())
    nutrition(nutrition?.toNutrition())
}
