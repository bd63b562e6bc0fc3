package com.microblink.recognition.core.internal

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.microblink.recognition.core.Events

internal class ComposeViewDelegate(
    context: Context,
    events: Events = Events.NONE
) {
    /**
     * Checks if [ComposeView] file class is present in class path.
     *
     * @see ComposeAvailabilityCheck
     */
    private val composeViewInClassPath by lazy(ComposeAvailabilityCheck(events))

    private var view: ComposeView? = null

    init {
        // The lazy check first runs here, so a ComposeView is constructed only when it passes.
        if (composeViewInClassPath) {
            view = ComposeView(context)
        }
    }
}
