/*
 * Maps nutrition models to public Nutrition values, singly or as a list; the list form keeps input
 * order, converting each entry singly.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Nutrition
import com.microblink.recognition.core.internal.models.NutritionModel

internal fun NutritionModel.toNutrition() = Nutrition {
    name(name)
    amount(amount)
    dailyValue(dailyValue)
    measurement(measurement)
}

internal fun List<NutritionModel>.toNutrition(): List<Nutrition> {
    return map { it.toNutrition() }
}
