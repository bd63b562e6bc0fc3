/*
 * Checks BlinkRecognitionSdk.initialize and terminate under Robolectric, where the native engine
 * is not loaded, so a licence that gets as far as unlocking still fails. reset() clears the SDK's
 * static licence, token store, environment and logging before each test, since these outlive a
 * single test. metaData writes manifest meta-data through the package manager shadow, and Recorded
 * keeps every callback so tests can assert exactly which ones were made.
 */
package com.microblink.recognition.core

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.microblink.recognition.core.internal.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlinkRecognitionSdkTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Keeps each failure message and each success value in call order; tests compare whole lists,
     * so an extra callback fails them.
     */
    private class Recorded : InitializeResults<Boolean>() {
        val failures = mutableListOf<String?>()
        val successes = mutableListOf<Boolean>()
        override fun onSuccess(data: Boolean) { successes += data }
        override fun onFailure(throwable: Throwable) { failures += throwable.message }
    }

    @Before
    fun reset() {
        BlinkRecognitionSdk.sdkLicense = null
        BlinkRecognitionSdk.tokenStore = null
        BlinkRecognitionSdk.environment = Environment.PRODUCTION
        BlinkRecognitionSdk.logging = Logging(false)
    }

    private fun metaData(vararg entries: Pair<String, Any>) {
        // Edits Robolectric's own package info for this app, so the SDK reads these as manifest
        // meta-data; Booleans are stored as booleans and any other value as its string.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.applicationInfo!!.metaData = Bundle().apply {
            entries.forEach { (key, value) ->
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    else -> putString(key, value.toString())
                }
            }
        }
    }

    @Test
    fun withoutLicenceTheLicenceIsRequired() {
        val results = Recorded()
        // No argument licence and no manifest licence: the licence message is the only failure and
        // no token store is made.
        BlinkRecognitionSdk.initialize(app, null, results)

        assertEquals(listOf(BlinkRecognitionSdk.LICENSE_MESSAGE), results.failures)
        assertTrue(results.successes.isEmpty())
        assertEquals(null, BlinkRecognitionSdk.tokenStore)
        assertFalse(BlinkRecognitionSdk.initialized)
    }

    @Test
    fun aLicenceArgumentIsRefusedWithoutTheNativeEngine() {
        val results = Recorded()
        // The licence is stored and a token store made before unlocking fails on the missing
        // native engine.
        BlinkRecognitionSdk.initialize(app, "argument-licence", results)

        assertEquals(listOf("SDK was not properly unlocked"), results.failures)
        assertEquals("argument-licence", BlinkRecognitionSdk.sdkLicense?.key)
        assertNotNull(BlinkRecognitionSdk.tokenStore)
        assertFalse(BlinkRecognitionSdk.initialized)
    }

    @Test
    fun theManifestLicenceEnvironmentAndLoggingWin() {
        // The manifest licence replaces the argument, the string "staging" gives STAGING, and
        // logging true makes the events LoggingEvents.
        metaData(
            "com.microblink.recognition.License" to "manifest-licence",
            BlinkRecognitionSdk.ENVIRONMENT_NAME to "staging",
            "com.microblink.recognition.Logging" to true,
        )
        val results = Recorded()
        BlinkRecognitionSdk.initialize(app, "argument-licence", results)

        assertEquals("manifest-licence", BlinkRecognitionSdk.sdkLicense?.key)
        assertEquals(Environment.STAGING, BlinkRecognitionSdk.environment)
        assertTrue(BlinkRecognitionSdk.events is LoggingEvents)
        assertEquals(listOf("SDK was not properly unlocked"), results.failures)
    }

    @Test
    fun terminateReportsTheNativeEnginesFailureToTheEventsInForce() {
        BlinkRecognitionSdk.initialize(app, "argument-licence", Recorded())
        val reported = mutableListOf<Throwable>()
        // Swapped in after initialize so terminate reports to this object and not to the events
        // initialize set up.
        BlinkRecognitionSdk.events = object : Events() {
            override fun throwable(throwable: () -> Throwable) { reported += throwable() }
        }

        BlinkRecognitionSdk.terminate()

        // The missing native library surfaces as an UnsatisfiedLinkError that goes to the events
        // instead of being thrown from terminate.
        assertTrue(reported.single() is UnsatisfiedLinkError)
        assertFalse(BlinkRecognitionSdk.initialized)
    }
}
