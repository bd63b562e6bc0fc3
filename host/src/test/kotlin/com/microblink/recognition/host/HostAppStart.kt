package com.microblink.recognition.host

import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.internal.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Starts the host app as Android does: the SDK's provider runs before the app, reads the meta-data
 * and initializes the SDK. Prints what the SDK's results received.
 */
@RunWith(RobolectricTestRunner::class)
class HostAppStart {

    /**
     * Robolectric creates the app but not its providers: this creates each one the manifest
     * declares, as Android does when the app's process starts.
     */
    @Before
    fun startProviders() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(
                    Class.forName(info.name) as Class<ContentProvider>, info.authority
                )
            }
    }

    @Test
    fun theProviderStartsTheSdkFromTheManifest() {
        val results = ShadowLog.getLogsForTag("RecognitionProvider").map { it.msg }
        println("== RecognitionProvider results: ${results.map { it.lineSequence().first() }}")
        println("== environment=${BlinkRecognitionSdk.environment} initialized=${BlinkRecognitionSdk.initialized}")

        assertNotNull(BlinkRecognitionSdk.applicationContext)
        assertEquals(Environment.STAGING, BlinkRecognitionSdk.environment)
        assertFalse(BlinkRecognitionSdk.initialized)
        assertTrue(results.single().contains("SDK was not properly unlocked"))
    }
}
