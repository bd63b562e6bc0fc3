package com.microblink.recognition.camera.ui

import android.Manifest
import android.graphics.Point
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.microblink.recognition.camera.CameraUseCase
import com.microblink.recognition.camera.internal.CameraState
import com.microblink.recognition.camera.ui.internal.Product
import com.microblink.recognition.camera.ui.internal.ProductPosition
import com.microblink.recognition.core.Events
import com.microblink.recognition.core.Media
import com.microblink.recognition.core.Products
import com.microblink.recognition.core.SessionState
import com.microblink.recognition.core.internal.ProductSearchServiceFactory
import com.microblink.recognition.core.internal.ProductSearchServiceImpl
import com.microblink.recognition.core.internal.SessionServiceFactory
import com.microblink.recognition.core.internal.SessionServiceImpl
import com.microblink.recognition.core.networkClient
import com.microblink.recognition.core.shelfPicture
import com.microblink.recognition.stubs.CameraStandIn
import com.microblink.recognition.stubs.RecognitionServerStandIn
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultsLoopTest {

    @get:Rule
    val compose = createAndroidComposeRule<FragmentActivity>()

    /**
     * Every capture in this test instance comes from this 480 by 640 shelf picture; the camera is
     * installed into the activity by started().
     */
    private val camera = CameraStandIn(shelfPicture(480, 640))

    /** What reaches the host app: each products result and each picture. */
    private val products = mutableListOf<Products?>()
    /**
     * Both lists only grow, one entry per delivered result in arrival order, so tests can use
     * single() for one capture and index 1 for the second.
     */
    private val media = mutableListOf<Media?>()

    private fun started(): RecognitionFragment {
        with(compose.activity.supportFragmentManager) {
            // Registered before the fragment is hosted, with the activity as lifecycle owner; each
            // bundle is unwrapped and appended, so every capture adds its own entry.
            setFragmentResultListener(RecognitionFragment.PRODUCTS_REQUEST_KEY, compose.activity) { _, bundle ->
                products += ProductsBundle.unwrap(bundle)
            }
            setFragmentResultListener(RecognitionFragment.MEDIA_REQUEST_KEY, compose.activity) { _, bundle ->
                media += MediaBundle.unwrap(bundle)
            }
        }
        camera.install(compose.activity)
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Settings with an empty block, so the screen runs on whatever defaults
        // RecognitionSettings gives.
        return compose.activity.host(RecognitionFragment.newInstance(RecognitionSettings {}))
    }

    /** Presses the shutter; the stand-in camera delivers the picture CameraX then waits for. */
    private fun takePicture(fragment: RecognitionFragment) {
        // The view model's camera is cast to CameraUseCase to reach the ImageCapture the shutter
        // will use; the cast throws if it is another implementation.
        val capture = (fragment.viewModel.camera as CameraUseCase).capture.imageCapture
        // The shutter is pressed only once CameraX reports this capture use case bound to the
        // process camera provider.
        compose.waitUntil(10_000) { ready(capture) }
        compose.onNodeWithContentDescription("Take a picture").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); camera.takePicture(capture) }
    }

    /**
     * Any exception from getting the provider or checking the binding counts as not ready, so the
     * poll keeps waiting instead of failing the test.
     */
    private fun ready(capture: androidx.camera.core.ImageCapture) = runCatching {
        androidx.camera.lifecycle.ProcessCameraProvider.getInstance(compose.activity).get().isBound(capture)
    }.getOrDefault(false)

    @After
    fun licenceRefusedAgain() {
        ProductSearchServiceFactory.service = ProductSearchServiceImpl.SDK_NOT_INITIALIZED
        SessionServiceFactory.service = SessionServiceImpl.SDK_NOT_INITIALIZED
    }

    /** Behind the licence: sessions and searches go to the stand-in recognition server. */
    private fun searchOnTheStandInServer() {
        // networkClient also installs this client as the shared one; the same client then backs
        // both services below.
        val client = networkClient(compose.activity, RecognitionServerStandIn().engine)
        ProductSearchServiceFactory.service = ProductSearchServiceImpl(client, Events.NONE)
        SessionServiceFactory.service = SessionServiceImpl(client, Events.NONE)
    }

    /**
     * A missing node throws on the index and a hidden one fails the assertion; runCatching turns
     * both into false, so the wait retries for up to 10 seconds.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { runCatching { compose.onAllNodesWithText(text)[0].assertIsDisplayed() }.isSuccess }

    /** Selects the catalogue's water, whose card shows its one promotion. */
    private fun selectTheWater(fragment: RecognitionFragment) {
        // Selects through the view model rather than by a tap, then waits for the water's
        // promotion text as proof its card came up.
        fragment.viewModel.selectProduct(Product(0, 1, 1, ProductPosition(Point(0, 0), 1f, 1f)))
        waitFor(WATER_PROMOTION)
    }

    private fun backAtTheCamera(fragment: RecognitionFragment) {
        // "Back at the camera" means all three: the shutter is shown again, the camera state is
        // RESUMED and no captured picture is left on screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Take a picture").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(CameraState.RESUMED, (fragment.viewModel.camera as CameraUseCase).cameraState.value)
        compose.onAllNodesWithContentDescription("Captured picture").assertCountEquals(0)
    }

    @Test
    fun foundResultsShowAndReachTheHostApp() {
        searchOnTheStandInServer()
        val fragment = started()
        // The view is made anew, as when the screen comes back from the back stack
        with(compose.activity.supportFragmentManager) {
            // Detaching and attaching destroy and recreate the fragment's view while the fragment
            // and its view model stay, so the rest of the test runs on a recreated view.
            beginTransaction().detach(fragment).commitNow()
            beginTransaction().attach(fragment).commitNow()
        }
        // Session creation is asynchronous; capturing only after Created lets the test expect this
        // session's id on the results.
        compose.waitUntil(10_000) { fragment.viewModel.session.value is SessionState.Created }
        val session = fragment.viewModel.session.value.session()!!
        takePicture(fragment)

        waitFor("3 products 2 promotions")
        compose.onNodeWithText("Corner Market").assertIsDisplayed()
        assertEquals("Rolled Oats 1 kg", products.single()!!.products.first().productName)
        assertEquals(session.id, products.single()!!.session!!.sessionId)
        // The media uri is a file path; its parent folder must be named after the session id,
        // which ties each picture to its session.
        val picture = File(media.single()!!.uri!!.path!!)
        assertEquals(File(compose.activity.filesDir, "microblink/images/captured/${session.id}"), picture.parentFile)
        assertTrue(picture.exists())

        selectTheWater(fragment)
        compose.onNodeWithText("2 FOR 1").assertIsDisplayed()

        // Tapping the summary opens the full list, checked by its two section titles and the store
        // address.
        compose.onNodeWithText("3 products 2 promotions").performClick()
        waitFor("All products")
        compose.onNodeWithText("Products with promotions").assertExists()
        compose.onNodeWithText("12 High Street, Springfield").assertExists()

        // Back from the list returns to the camera and does not close the screen.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        backAtTheCamera(fragment)

        // The session stays open: the next picture and its search go under it too.
        takePicture(fragment)
        waitFor("3 products 2 promotions")
        // The summary text is already on screen from the first search, so waitFor alone can't show
        // the second result came; this waits for a second products entry.
        compose.waitUntil(10_000) { products.size == 2 }
        // The second capture neither replaces nor recreates the session.
        assertEquals(SessionState.Created(session), fragment.viewModel.session.value)
        assertEquals(session.id, products[1]!!.session!!.sessionId)
        assertEquals(picture.parentFile, File(media[1]!!.uri!!.path!!).parentFile)

        // Closing the screen ends the session
        compose.activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Checked right after the synchronous removal, so the session is Destroyed by the time the
        // fragment is gone.
        assertEquals(SessionState.Destroyed(session), fragment.viewModel.session.value)
    }

    /**
     * The qualifiers fix a 360 by 800 dp screen, so the promotion image's height is checked
     * against a known layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aPromotionOpensItsDetailsUntilClosed() {
        searchOnTheStandInServer()
        val fragment = started()
        takePicture(fragment)
        waitFor("3 products 2 promotions")
        selectTheWater(fragment)

        compose.onNodeWithText(WATER_PROMOTION).performClick()
        waitFor("Two for one")
        compose.onNodeWithText("While stocks last.").assertIsDisplayed()
        compose.onNodeWithContentDescription("Promotion image").assertIsDisplayed().assertHeightIsEqualTo(220.dp)

        // Clicks the clickable node beside the "2 FOR 1" text to close the details; the wait then
        // checks the details text is gone and the water's card is back.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("2 FOR 1"))).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("While stocks last.").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(WATER_PROMOTION).assertIsDisplayed()

        // "Scan again" leaves the results and must bring the camera back as it was.
        compose.onNodeWithText("Scan again").performClick()
        backAtTheCamera(fragment)
    }

    @Test
    fun aCaptureWithoutResultsShowsTheFrameAndReturnsToTheCamera() {
        // No service is swapped here, so the search runs on the not-initialized service and finds
        // nothing.
        val fragment = started()
        takePicture(fragment)

        compose.waitUntil(10_000) { compose.onAllNodesWithText("No results found").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Captured picture").assertIsDisplayed()
        compose.onNodeWithText("No results found").assertIsDisplayed()

        // Moves the Compose clock on by 3.5 seconds; within that time the no-results view leaves
        // by itself and the camera resumes.
        compose.mainClock.advanceTimeBy(3_500)
        backAtTheCamera(fragment)
    }

    @Test
    fun theSessionTheServerOpensForASearchBecomesTheScreensSession() {
        // The session service refuses, as while the licence is refused; the search goes to the stand-in server.
        ProductSearchServiceFactory.service =
            ProductSearchServiceImpl(networkClient(compose.activity, RecognitionServerStandIn().engine), Events.NONE)
        // An earlier session's folder with a capture in it is made first, so the final count shows
        // those files are not mixed into the new session's folder.
        val captured = File(compose.activity.filesDir, "microblink/images/captured")
        File(captured, "an-earlier-session").mkdirs()
        File(captured, "an-earlier-session/1.jpg").writeText("an earlier capture")
        val fragment = started()
        // Only the search service was swapped, so creating the session fails and the state is
        // Error before any capture.
        compose.waitUntil(10_000) { fragment.viewModel.session.value == SessionState.Error }
        takePicture(fragment)

        waitFor("3 products 2 promotions")
        // After the search the state turns Created, holding the session the server's search answer
        // carried, and the products result has the same id.
        compose.waitUntil(10_000) { fragment.viewModel.session.value is SessionState.Created }
        val session = fragment.viewModel.session.value.session()!!
        assertEquals(products.single()!!.session!!.sessionId, session.id)

        compose.activity.onBackPressedDispatcher.onBackPressed()
        backAtTheCamera(fragment)
        takePicture(fragment)
        val folder = File(captured, session.id!!)
        // list() is null while the folder does not exist, hence orEmpty; the wait ends when the
        // second capture is written.
        compose.waitUntil(10_000) { folder.list().orEmpty().isNotEmpty() }
        // Only this session's own capture: neither the earlier session's nor the one taken before it had an id
        assertEquals(1, folder.list()!!.size)
    }

    /**
     * The water's promotion text, awaited after selecting the water and tapped to open its
     * details.
     */
    private companion object {
        const val WATER_PROMOTION = "Take two bottles of Clear Spring, pay for one."
    }
}
