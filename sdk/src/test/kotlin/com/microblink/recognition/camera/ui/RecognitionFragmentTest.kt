package com.microblink.recognition.camera.ui

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.microblink.recognition.camera.CameraView
import com.microblink.recognition.core.shelfPicture
import com.microblink.recognition.stubs.CameraStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Adds the fragment to the activity, as a host app does. */
internal fun FragmentActivity.host(fragment: RecognitionFragment): RecognitionFragment {
    val container = FrameLayout(this).apply { id = View.generateViewId() }
    setContentView(container)
    supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
    return fragment
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionFragmentTest {

    @get:Rule
    val compose = createAndroidComposeRule<FragmentActivity>()

    private val activity get() = compose.activity

    private fun grant(vararg permissions: String) = shadowOf(activity.application).grantPermissions(*permissions)

    @Test
    fun withoutPermissionTheOverlayAsksAndThenOpensTheAppSettings() {
        activity.host(RecognitionFragment.newInstance(RecognitionSettings {}))

        compose.onNodeWithText("The camera is needed to scan the products on a shelf.").assertIsDisplayed()
        assertTrue(Manifest.permission.CAMERA in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        compose.onNodeWithText("Enable camera").performClick()
        assertTrue(Manifest.permission.CAMERA in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        compose.onNodeWithText("Enable camera").performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${activity.packageName}", settings.dataString)
    }

    @Test
    fun withPermissionTheCameraShowsWithItsButtonsAndCloseWorksLikeBack() {
        CameraStandIn(shelfPicture()).install(activity)
        grant(Manifest.permission.CAMERA)
        activity.host(RecognitionFragment.newInstance(RecognitionSettings {}))

        compose.onNodeWithContentDescription("Take a picture").assertIsDisplayed()
        compose.onNodeWithContentDescription("Close camera").assertIsDisplayed()
        compose.onNodeWithText("The camera is needed to scan the products on a shelf.").assertDoesNotExist()
        assertTrue(cameraViews(activity.window.decorView).isNotEmpty())

        compose.onNodeWithContentDescription("Close camera").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsAndThemeReachTheScreenThroughTheFragmentArguments() {
        val settings = RecognitionSettings {
            uiOptions(UiOptions { shouldShowSessionId(true) })
            theme(Theme {
                permissionOverlayStyle(
                    PermissionOverlayStyle.Builder().buttonText(Text.stringRes(R.string.camera_scan_again)).build()
                )
            })
        }
        activity.host(RecognitionFragment.newInstance(settings))

        compose.onNodeWithText("Scan again").assertIsDisplayed()
        compose.onNodeWithText("The camera is needed to scan the products on a shelf.").assertIsDisplayed()
    }

    @Test
    fun aComposeHostShowsTheSameScreenAndIsToldOfTheClose() {
        CameraStandIn(shelfPicture()).install(activity)
        grant(Manifest.permission.CAMERA)
        var closed = 0
        compose.setContent { StaticDiscovery(RecognitionSettings {}) { closed++ } }

        compose.onNodeWithContentDescription("Take a picture").assertIsDisplayed()
        compose.onNodeWithContentDescription("Close camera").performClick()
        assertEquals(1, closed)
    }
}

private fun cameraViews(view: View): List<CameraView> = when (view) {
    is CameraView -> listOf(view)
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { cameraViews(view.getChildAt(it)) }
    else -> emptyList()
}
