/*
 * Mutable feature switches; only promotions is on by default.
 */
package com.microblink.recognition.core.internal

data class FeatureSettings(
    var promotions: Boolean = true,
    var dietary: Boolean = false,
    var reviews: Boolean = false,
    var recommendations: Boolean = false,
)
