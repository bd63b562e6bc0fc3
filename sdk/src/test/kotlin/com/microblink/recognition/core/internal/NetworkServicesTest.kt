package com.microblink.recognition.core.internal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.microblink.recognition.core.Android
import com.microblink.recognition.core.BitmapSource
import com.microblink.recognition.core.Country
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.networkClient
import com.microblink.recognition.core.shelfPicture
import com.microblink.recognition.stubs.RecognitionServerStandIn
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetworkServicesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = RecognitionServerStandIn()

    @Test
    fun theFirstRequestRegistersTheDeviceAndLaterOnesReuseItsToken() = runBlocking {
        val logged = mutableListOf<String>()
        // Collects every logged message, so the test can search them for the request path and the
        // token.
        val events = object : Events() {
            override fun log(tag: String?, message: () -> String) { logged += message() }
        }
        val client = networkClient(app, server.engine, events = events)
        // Logging comes through the client's events, so the service itself can take Events.NONE.
        val sessions = SessionServiceImpl(client, Events.NONE)

        val first = sessions.session(Android).getOrThrow()
        val second = sessions.session(Android).getOrThrow()

        assertNotNull(first.id)
        assertNotEquals(first.id, second.id)
        val device = client.tokenStore!!.client.tokenStore!!
        // A single registration after two sessions shows that the second call reused the stored
        // token instead of registering again.
        assertEquals(1, server.registrations.size)
        assertEquals("test-licence", server.registrations.single().first)
        // The token is read back from the store, so the next check tests the value actually
        // issued.
        val token = device.apiToken.first().accessToken
        assertTrue(token.isNotEmpty())
        // The requests are logged, but not the token they carry
        assertTrue(logged.any { "v1/sessions" in it })
        assertTrue(logged.none { token in it })
    }

    @Test
    fun aRefusedTokenIsClearedAndTheDeviceRegistersAgain() = runBlocking {
        val sessions = SessionServiceImpl(networkClient(app, server.engine), Events.NONE)
        sessions.session(Android).getOrThrow()

        server.expireTokens()
        val session = sessions.session(Android)

        assertTrue(session.isSuccess)
        assertEquals(2, server.registrations.size)
    }

    @Test
    fun searchesProductsInAPictureWithCountryAndLocation() = runBlocking {
        val search = ProductSearchServiceImpl(networkClient(app, server.engine), Events.NONE)
        val source = BitmapSource { bitmap(shelfPicture()) }

        val products = search.search(
            source, "frame-1.jpeg", Android, Country.UNITED_KINGDOM,
            GeoLocation(39.80, -89.65), sessionId = "session-9",
            features = { reviews = true; dietary = true },
        ).getOrThrow()

        val request = server.searches.single()
        assertEquals("image/jpeg", request.imageType)
        assertTrue(request.imageBytes > 100)
        assertEquals("UK", products.countryCode)
        assertEquals("session-9", products.session?.sessionId)
        assertEquals(listOf("Morning Field", "Clear Spring", null), products.products.map { it.brand })
        val oats = products.products.first()
        assertEquals("012345678905", oats.upc)
        assertEquals(0, oats.position?.productIndex)
        assertEquals(4.5f, oats.discovery?.reviews?.totalAverageRatings)
        assertEquals("Ben", oats.discovery?.reviews?.recentReviews?.single()?.name)
        assertEquals(listOf("vegan", "whole grain"), oats.discovery?.dietary?.dietaryTags)
        assertEquals("Rolled Oats 500 g", oats.possibleProducts?.single()?.productName)
        val chocolate = products.products.last()
        assertNull(chocolate.discovery)
        assertNull(chocolate.coordinates)
        assertEquals("20% OFF", products.promotions?.targeted?.single()?.promotionDisplay?.bannerText)
        assertEquals(listOf(1), products.promotions?.unTargeted?.single()?.qualifiedProductIndices)
        // Store detection appears only when the request carries location units. The distance is
        // the great-circle distance from the given location to the catalogue store.
        val store = products.storeDetection?.store!!
        assertEquals("Corner Market", store.name)
        assertEquals("mi", store.units)
        assertTrue(store.distance!! in 0.5..2.0)
    }

    @Test
    fun serverErrorsAndMalformedAnswersAreFailures() = runBlocking {
        // Every request fails with 500, device registration included.
        val failing = MockEngine { respond("server error", HttpStatusCode.InternalServerError) }
        val malformed = MockEngine {
            // Truncated JSON sent with a JSON content type, so the failure must come from parsing
            // rather than from the status.
            respond("{\"products\": [", HttpStatusCode.OK, headersOf("Content-Type", "application/json"))
        }
        val source = BitmapSource { bitmap(shelfPicture()) }

        for (engine in listOf(failing, malformed)) {
            val search = ProductSearchServiceImpl(networkClient(app, engine), Events.NONE)
            assertTrue(search.search(source, "frame.jpeg", Android).isFailure)
        }
        // The session call fails because its first request, the device registration, already gets
        // a 500.
        assertTrue(SessionServiceImpl(networkClient(app, failing), Events.NONE).session(Android).isFailure)
    }
}
