/*
 * Creates a recognition session over HTTP and returns the outcome as a Result rather than
 * throwing. CreateSession, built from the platform, the client's environment and the caller's
 * settings block, configures a request that runs on the rest client's ktor HttpClient; the body is
 * read as a nullable SessionResponseModel and mapped to a Session. SDK_NOT_INITIALIZED is a
 * substitute service whose calls all fail with a license message.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.Platform
import com.microblink.recognition.core.Session
import com.microblink.recognition.core.SessionService
import com.microblink.recognition.core.internal.mappers.toSession
import com.microblink.recognition.core.internal.models.SessionResponseModel
import com.microblink.recognition.core.internal.services.CreateSession
import com.microblink.recognition.core.internal.services.SessionSettings
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement

internal class SessionServiceImpl @JvmOverloads constructor(
	val client: NetworkClient,
	val events: Events = BlinkRecognitionSdk.events
) : SessionService {

	override suspend fun session(
		platform: Platform,
		session: SessionSettings.() -> Unit
	): Result<Session> {
		return try {
			val request = CreateSession(platform, client.configuration.environment, session)
			val response = try {
				val restClient = client.restClient
				val builder = HttpRequestBuilder().apply(request)
				HttpStatement(builder, restClient.httpClient).execute().body<SessionResponseModel?>()
			} catch (error: Throwable) {
				// only failures of the request itself are reported to the events
				events.throwable(ExceptionSupplier(error))
				// Returning here leaves session at once, skipping the null check and the outer
				// catch.
				return Result.failure(error)
			}
			if (response != null) {
				Result.success(response.toSession())
			} else {
				Result.failure(Throwable("unable to create a session"))
			}
		} catch (error: Throwable) {
			// Reached for errors thrown by CreateSession or toSession, which are not sent to
			// events.
			Result.failure(error)
		}
	}

	companion object {

		@JvmField
		internal val SDK_NOT_INITIALIZED: SessionService = object : SessionService {
			override suspend fun session(
				platform: Platform,
				session: SessionSettings.() -> Unit
			): Result<Session> {
				return Result.failure("license is required in order to unlock the sdk".asThrowable())
			}
		}
	}
}
