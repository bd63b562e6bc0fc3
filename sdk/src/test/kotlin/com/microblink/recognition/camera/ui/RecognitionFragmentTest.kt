/*
 * Tests RecognitionFragment the way a host app uses it: the permission overlay and its path to the
 * app settings, the camera screen and its close button, settings and theme that survive the
 * fragment arguments, and the same screen hosted directly in Compose.
 */
package com.microblink.recognition.camera.ui

import android.Manifest
import android.graphics.RectF
import android.os.Parcel
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.microblink.recognition.camera.CameraResolution
import com.microblink.recognition.camera.CameraView
import com.microblink.recognition.camera.MediaOptions
import com.microblink.recognition.core.Country
import java.io.File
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
    // The generated id gives the transaction a container to add the fragment to.
    val container = FrameLayout(this).apply { id = View.generateViewId() }
    setContentView(container)
    // commitNow adds the fragment at once, so its screen exists when this returns.
    supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
    return fragment
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionFragmentTest {

    /**
     * Launches a FragmentActivity that each test fills with its own fragment or content.
     */
    @get:Rule
    val compose = createAndroidComposeRule<FragmentActivity>()

    private val activity get() = compose.activity

    /**
     * Grants on the application, which is where permission checks look under Robolectric.
     */
    private fun grant(vararg permissions: String) = shadowOf(activity.application).grantPermissions(*permissions)

    @Test
    fun withoutPermissionTheOverlayAsksAndThenOpensTheAppSettings() {
        activity.host(RecognitionFragment.newInstance(RecognitionSettings {}))

        // The camera permission was not granted, so the overlay shows instead of the camera.
        compose.onNodeWithText("The camera is needed to scan the products on a shelf.").assertIsDisplayed()
        // The fragment has already asked for the permission by the time it is added.
        assertTrue(Manifest.permission.CAMERA in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // While a rationale should be shown, the button asks for the permission again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        compose.onNodeWithText("Enable camera").performClick()
        assertTrue(Manifest.permission.CAMERA in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // Once no rationale should be shown, asking again would show no dialog, so the button
        // opens this app's details in the settings.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        compose.onNodeWithText("Enable camera").performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names the app through a package: Uri.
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
        // The screen must contain a CameraView somewhere in the view tree.
        assertTrue(cameraViews(activity.window.decorView).isNotEmpty())

        compose.onNodeWithContentDescription("Close camera").performClick()
        // Closing finishes the activity, as the back button would.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsAndThemeReachTheScreenThroughTheFragmentArguments() {
        val settings = RecognitionSettings {
            theme(Theme {
                // Only the overlay's button text is changed, and no permission is granted, so the
                // overlay shows that text.
                permissionOverlayStyle(
                    PermissionOverlayStyle.Builder().buttonText(Text.stringRes(R.string.camera_scan_again)).build()
                )
            })
        }
        activity.host(RecognitionFragment.newInstance(settings))

        // The overridden text replaces the overlay's usual Enable camera label.
        compose.onNodeWithText("Scan again").assertIsDisplayed()
    }

    @Test
    fun everySettingSurvivesTheFragmentArguments() {
        // Gives each color setting its own value: opaque black plus n, so c(4) is 0xFF000004.
        val c = { n: Long -> Color.hexColor(0xFF000000 + n) }
        val icon = Icon.drawableRes(R.drawable.ic_tag)
        val settings = RecognitionSettings {
            captureResolution(CameraResolution.RESOLUTION_1080P)
            regionOfInterest(RectF(0.1f, 0.2f, 0.1f, 0.3f))
            // The folder only has to be stored and read back; nothing is written there.
            mediaOptions(MediaOptions { file(File("/pictures")) })
            productsOptions(ProductsOptions { country(Country.UNITED_KINGDOM); shouldReturnPromotions(false) })
            uiOptions(UiOptions { shouldShowSessionId(true) })
            theme(Theme {
                themeColors(ThemeColors { primaryColor(c(1)); secondaryColor(c(2)); textColor(c(3)) })
                boundaryStyle(BoundaryStyle.Builder().color(c(4)).build())
                // 7 and 15 are used as string resource ids, not colors, so the color check below
                // leaves them out.
                statusBannerStyle(StatusBannerStyle.Builder().backgroundColor(c(5)).noPromotionText(Text.stringRes(7)).build())
                promotionBannerStyle(PromotionBannerStyle.Builder().backgroundColor(c(6)).build())
                promotionTagStyle(PromotionTagStyle.Builder().icon(icon).backgroundColor(c(8)).build())
                closeButtonStyle(CloseButtonStyle.Builder().tintColor(c(9)).build())
                cameraButtonStyle(CameraButtonStyle.Builder().tintColor(c(10)).build())
                resultIndicatorStyle(ResultIndicatorStyle.Builder().promotionCounterTextColor(c(11)).build())
                resultCardStyle(ResultCardStyle.Builder().backgroundColor(c(12)).build())
                resultDetailsStyle(ResultDetailsStyle.Builder().closeIcon(icon).backgroundColor(c(13)).build())
                resultListContainerStyle(ResultListContainerStyle.Builder().dividerColor(c(14)).build())
                scanAgainButtonStyle(ScanAgainButtonStyle.Builder().text(Text.stringRes(15)).textColor(c(16)).build())
                storeDisplayStyle(StoreDisplayStyle.Builder().textColor(c(17)).build())
                permissionOverlayStyle(PermissionOverlayStyle.Builder().buttonTextColor(c(18)).build())
            })
        }
        // A round trip through a Parcel is what the fragment arguments go through.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(settings, 0)
        // Rewinds to the start, or the read would begin after the written data.
        parcel.setDataPosition(0)
        // Uses the overload that takes the expected class.
        val back = parcel.readParcelable(RecognitionSettings::class.java.classLoader, RecognitionSettings::class.java)!!

        assertEquals(RectF(0.1f, 0.2f, 0.1f, 0.3f), back.regionOfInterest)
        assertEquals(File("/pictures"), back.mediaOptions.file())
        assertEquals(Country.UNITED_KINGDOM, back.productsOptions.country)
        assertEquals(false, back.productsOptions.shouldReturnPromotions)
        assertEquals(true, back.uiOptions.shouldShowSessionId)
        val theme = back.theme
        // 1 to 18 without 7 and 15 leaves 16 values, one for each color read back here, in the
        // same order.
        assertEquals(
            (1L..18L).filter { it != 7L && it != 15L }.map { 0xFF000000 + it },
            listOf(
                theme.colors!!.primaryColor, theme.colors!!.secondaryColor, theme.colors!!.textColor,
                theme.boundaryStyle!!.color, theme.statusBannerStyle!!.backgroundColor,
                theme.promotionBannerStyle!!.backgroundColor, theme.promotionTagStyle!!.backgroundColor,
                theme.closeButtonStyle!!.tintColor, theme.cameraButtonStyle!!.tintColor,
                theme.resultIndicatorStyle!!.promotionCounterTextColor, theme.resultCardStyle!!.backgroundColor,
                theme.resultDetailsStyle!!.backgroundColor, theme.resultListContainerStyle!!.dividerColor,
                theme.scanAgainButtonStyle!!.textColor, theme.storeDisplayStyle!!.textColor,
                theme.permissionOverlayStyle!!.buttonTextColor,
            ).map { it!!.color }
        )
        // The two string ids come back unchanged.
        assertEquals(listOf(7, 15), listOf(theme.statusBannerStyle!!.noPromotionText!!.id, theme.scanAgainButtonStyle!!.text!!.id))
        assertEquals(R.drawable.ic_tag, theme.resultDetailsStyle!!.closeIcon!!.id)
    }

    @Test
    fun aComposeHostShowsTheSameScreenAndIsToldOfTheClose() {
        CameraStandIn(shelfPicture()).install(activity)
        grant(Manifest.permission.CAMERA)
        var closed = 0
        // The Compose entry shows the screen without a fragment and calls the lambda when the
        // screen is closed.
        compose.setContent { StaticDiscovery(RecognitionSettings {}) { closed++ } }

        compose.onNodeWithContentDescription("Take a picture").assertIsDisplayed()
        compose.onNodeWithContentDescription("Close camera").performClick()
        // One click on close gives exactly one call.
        assertEquals(1, closed)
    }
}

/**
 * Walks the view tree depth-first and collects every CameraView it finds.
 */
private fun cameraViews(view: View): List<CameraView> = when (view) {
    is CameraView -> listOf(view)
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { cameraViews(view.getChildAt(it)) }
    else -> emptyList()
}
