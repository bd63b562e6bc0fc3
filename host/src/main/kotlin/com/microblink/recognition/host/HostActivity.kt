/*
 * Shows the SDK's recognition fragment in a container made in code, with settings that turn on the
 * session id.
 */
package com.microblink.recognition.host

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.microblink.recognition.camera.ui.RecognitionFragment
import com.microblink.recognition.camera.ui.RecognitionSettings
import com.microblink.recognition.camera.ui.UiOptions

/**
 * The host's part: an activity that shows the SDK's screen.
 */
class HostActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generated id gives the fragment transaction a container to target.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would leave two copies.
        if (savedInstanceState == null) {
            val settings = RecognitionSettings { uiOptions(UiOptions { shouldShowSessionId(true) }) }
            // Commits without waiting; the fragment is added on a later pass of the main looper.
            supportFragmentManager.beginTransaction()
                .add(container.id, RecognitionFragment.newInstance(settings))
                .commit()
        }
    }
}
