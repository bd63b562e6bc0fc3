/*
 * Configures Ktor bearer auth to read tokens from the rest client's token store, logging failures
 * and masked outcomes through its metrics; refreshTokens and loadTokens do the same read, and only
 * refreshTokens clears the store first.
 */
package com.microblink.recognition.core.internal

import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import kotlinx.coroutines.flow.first

internal class BearerAuthInstaller(private val client: HttpRestClient) : (Auth) -> Unit {
    override operator fun invoke(config: Auth) {
        config.bearer {
            refreshTokens {
                // Drop the stored tokens before reading them again. Inside this block `client` is
                // Ktor's own client, so the rest client is named in full.
                val client = this@BearerAuthInstaller.client
                // Clearing comes before the read, so a refresh returns whatever the apiToken flow
                // emits after the clear.
                client.tokenStore?.clear()
                val tokenResult = runCatching {
                    val store = client.tokenStore ?: return@runCatching null
                    // first() suspends until a token is emitted; any exception, including from an
                    // empty flow, is caught by runCatching.
                    val token = store.apiToken.first()
                    BearerTokens(accessToken = token.accessToken, refreshToken = token.refreshToken)
                }

                tokenResult.exceptionOrNull()?.let { throwable ->
                    client.metrics.messages("refresh token exception=$throwable")
                }

                // Logs *** when a refresh token exists and null otherwise, so token values never
                // reach the log.
                tokenResult.getOrNull().also { result ->
                    client.metrics.messages("refresh tokens ${result?.refreshToken?.let { "***" }}")
                }
            }

            loadTokens {
                val result = runCatching {
                    val store = client.tokenStore ?: return@runCatching null
                    val token = store.apiToken.first()
                    BearerTokens(accessToken = token.accessToken, refreshToken = token.refreshToken)
                }

                result.exceptionOrNull()?.let { throwable ->
                    client.metrics.messages("token exception=$throwable")
                }

                result.getOrNull().also { result ->
                    client.metrics.messages("tokens ${result?.accessToken?.let { "***" }}")
                }
            }

            // Matching requests carry the header at once instead of waiting for a 401 challenge.
            sendWithoutRequest(ApiPathMatcher)
        }
    }
}
