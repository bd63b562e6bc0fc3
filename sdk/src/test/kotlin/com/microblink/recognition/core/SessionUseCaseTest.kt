package com.microblink.recognition.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.microblink.recognition.core.internal.SessionServiceFactory
import com.microblink.recognition.core.internal.SessionServiceImpl
import com.microblink.recognition.stubs.RecognitionServerStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionUseCaseTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun licenceRefusedAgain() {
        SessionServiceFactory.service = SessionServiceImpl.SDK_NOT_INITIALIZED
    }

    private fun SessionUseCase.created(): SessionState = runBlocking {
        create()
        // Waits for the first state other than Idle, which is Created on success or Error on
        // refusal.
        withTimeout(10_000) { session.first { it != SessionState.Idle } }
    }

    @Test
    fun aSessionIsCreatedOnTheServerAndDestroyed() {
        SessionServiceFactory.service =
            SessionServiceImpl(networkClient(app, RecognitionServerStandIn().engine), Events.NONE)
        val useCase = SessionUseCase(events = Events.NONE)
        assertEquals(SessionState.Idle, useCase.session.value)

        val created = useCase.created() as SessionState.Created
        assertNotNull(created.session.id)

        // Destroying sets Destroyed around the same session Created held.
        useCase.destroy()
        assertEquals(SessionState.Destroyed(created.session), useCase.session.value)
    }

    @Test
    fun withTheLicenceRefusedTheSessionIsAnError() {
        val reported = mutableListOf<String?>()
        val events = object : Events() {
            // Records each reported throwable's message, to compare against the licence message.
            override fun throwable(throwable: () -> Throwable) { reported += throwable().message }
        }
        // With the not-initialized service, creation ends in Error and the licence message is
        // reported exactly once.
        assertEquals(SessionState.Error, SessionUseCase(events = events).created())
        assertEquals(listOf(BlinkRecognitionSdk.LICENSE_MESSAGE), reported)
    }
}
