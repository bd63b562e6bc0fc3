package com.microblink.recognition.core

/**
 * This is the actual creation of the session. Here we provide the settings, and we
 * reach out to the service for a session and get the result back.
 */
internal class SessionCreateJob(private val sessionUseCase: SessionUseCase) {
    suspend operator fun invoke() {
        try {
            // getOrThrow turns a failed Result into an exception, so service failures also end in
            // SessionState.Error after being reported.
            val session = sessionUseCase.service.session(Android, sessionUseCase.sessionSettings).getOrThrow()
            sessionUseCase._session.value = SessionState.Created(session)
        } catch (error: Throwable) {
            sessionUseCase.events.throwable { error }
            sessionUseCase._session.value = SessionState.Error
        }
    }
}
