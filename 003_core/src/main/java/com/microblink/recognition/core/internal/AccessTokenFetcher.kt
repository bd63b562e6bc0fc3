/*
 * Returns an access and refresh token pair for a device, reusing the pair in the given preferences
 * when both are present and otherwise requesting one over HTTP. On a miss it builds a Devices
 * request from the device, license key and environment, and executes it through the rest client.
 * It then saves the result with TokenSaveEditor so the next call finds it in preferences.
 */
package com.microblink.recognition.core.internal

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.microblink.recognition.core.internal.models.DevicesModel
import com.microblink.recognition.core.internal.services.ApiToken
import com.microblink.recognition.core.internal.services.Devices

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement

/** Internal utility for fetching access tokens. */
internal class AccessTokenFetcher(
    private val store: TokenStore,
) : suspend (Device, Preferences) -> ApiToken {
    /**
     * Return a pair with valid access token & refresh token, obtaining them over the api if needed.
     */
    override suspend fun invoke(
        device: Device,
        preferences: Preferences,
    ): ApiToken {
        val storedAccessToken = preferences[TokenStore.ACCESS_TOKEN]
        val storedRefreshToken = preferences[TokenStore.REFRESH_TOKEN]
        // Both values must be non-empty, so a stored access token with no refresh token still
        // leads to a fresh fetch.
        if (!storedAccessToken.isNullOrEmpty() && !storedRefreshToken.isNullOrEmpty()) {
            return ApiToken(storedAccessToken, storedRefreshToken)
        }
        val client = store.client
        val devices = Devices(device, store.license.key, client.configuration.environment)
        // Network or decoding failures are reported to events and become null, so the caller sees
        // only the single exception thrown below.
        val devicesModel: DevicesModel? = runCatching {
            val restClient = client.restClient
            val builder = HttpRequestBuilder()
            devices(builder)
            HttpStatement(builder, restClient.httpClient).execute().body<DevicesModel?>()
        }.onFailure {
            store.events.throwable(ThrowableSupplier(it))
        }.getOrNull()
        if (devicesModel == null) throw IllegalStateException("unable to fetch access token from api")
        val currentAccessToken = checkNotNull(devicesModel.authentication?.token) { "access token can not be null or empty" }
        val currentRefreshToken = checkNotNull(devicesModel.authentication.refreshToken) { "refresh token can not be null or empty" }
        // Saved before returning, so later preference snapshots already hold the pair and skip the
        // network call.
        store.tokenStore.edit(TokenSaveEditor(currentAccessToken, currentRefreshToken))
        return ApiToken(currentAccessToken, currentRefreshToken)
    }
}
