package com.microblink.recognition.core

import com.microblink.recognition.core.internal.SessionServiceFactory
import com.microblink.recognition.core.internal.services.SessionSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SessionUseCase(
    internal val sessionSettings: (SessionSettings) -> Unit = {},
    internal val events: Events = BlinkRecognitionSdk.events,
    private val coroutineScope: CloseableCoroutineScope = CloseableCoroutineScope(
        SupervisorJob() + Dispatchers.IO
    ),
) {

    internal val service: SessionService = SessionServiceFactory.service

    // The state starts as Idle until the first create() completes.
    internal val _session = MutableStateFlow<SessionState>(SessionState.Idle)
    val session: StateFlow<SessionState> = _session

    fun create() {
        // The request runs asynchronously, so the state stays Idle until the service answers.
        // Repeated calls start separate requests, and whichever finishes last sets the state.
        coroutineScope.launch {
            SessionCreateJob(this@SessionUseCase)()
        }
    }

    fun destroy() {
        // This reads the state synchronously. If create() is still pending, destroy() sees Idle
        // and sets Error, and the later result then overwrites it.
        val currSession = _session.value
        if (currSession is SessionState.Created) {
            _session.value = SessionState.Destroyed(currSession.session)
        } else {
            // Destroying without a created session is reported and marks the state as failed
            events.log { "Session was not created" }
            _session.value = SessionState.Error
        }
    }

    /**
     * Called on each products result. It changes no state: the session that the result was filed
     * under stays open for the pictures that follow, and destroy() ends it when the screen's view
     * model is cleared. Internal, so that it is no JVM finalizer.
     */
    internal fun finalize() = Unit

    /**
     * Adopts the session that the server filed a search under, when it is not the current one. The
     * current session's internal id goes with it, so its temporary captures can follow.
     */
    fun onApiSession(session: ProductsSession) {
        val id = session.sessionId ?: return
        val current = _session.value.session()
        if (current?.id != id) {
            _session.value = SessionState.Created(current?.copy(id) ?: Session { id(id) })
        }
    }
}
