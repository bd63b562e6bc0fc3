/*
 * Mutable store options filled in by a configurer. Detection defaults to on and units to
 * Units.default(), and any null field is left out of the form.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.Units

data class StoreSettings(
    var storeDetectionEnabled: Boolean = true,
    var units: Units? = Units.default(),
    var radius: Double? = null,

    var bannerId: String? = null,
    var merchant: String? = null,
    var storeLocationId: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
)
