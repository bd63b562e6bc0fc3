package com.microblink.recognition.host

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.internal.Environment
import com.microblink.recognition.stubs.CameraStandIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * Starts the host app as Android does: the SDK's provider runs before the app, reads the meta-data
 * and initializes the SDK; then the host's activity shows the SDK's screen. Prints what the SDK's
 * results received and what the screen shows, and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostAppStart {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Robolectric creates the app but not its providers: this creates each one the manifest
     * declares, as Android does when the app's process starts.
     */
    @Before
    fun startProviders() {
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
        // With logging on, the native part's refused unlock reaches logcat too
        assertTrue(ShadowLog.getLogsForTag("LoggingEvents").any { it.msg.contains("NativeSdk.setupLicense") })
    }

    @Test
    fun theHostActivityShowsTheSdkScreen() {
        // The device has a camera, and the user has let the app use it.
        CameraStandIn(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)).install(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scenario = ActivityScenario.launch(HostActivity::class.java)

        compose.onNodeWithContentDescription("Take a picture").assertExists()
        val root = compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()
        println("== The SDK's screen shows:")
        printNodes(root, "   ")
        val picture = File("target/host-screen.png")
        scenario.onActivity { activity ->
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== A picture of it: ${picture.absolutePath}")
    }

    private fun printNodes(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { "text \"$it\"" }
        val descriptions = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            .map { "content description \"$it\"" }
        (texts + descriptions).forEach { println(indent + it) }
        node.children.forEach { printNodes(it, indent) }
    }
}
