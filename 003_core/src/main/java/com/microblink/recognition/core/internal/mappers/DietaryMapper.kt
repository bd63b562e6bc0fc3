/*
 * Builds a public Dietary from its model, converting nested nutrition only when present and
 * passing tags and ingredients through unchanged.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Dietary
import com.microblink.recognition.core.internal.models.DietaryModel

internal fun DietaryModel.toDietary() = Dietary {
    nutrition(nutrition?.toNutrition())
    dietaryTags(dietaryTags)
    allergenTags(allergenTags)
    ingredients(ingredients)
}
