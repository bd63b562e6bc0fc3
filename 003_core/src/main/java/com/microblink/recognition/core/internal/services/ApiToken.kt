/*
 * Bundles an access token and a refresh token into one value with data-class equality.
 */
package com.microblink.recognition.core.internal.services

internal data class ApiToken(
    val accessToken: String,
    val refreshToken: String
)
