package com.microblink.recognition.core.internal

import android.content.Context
import androidx.annotation.Keep
import com.microblink.recognition.core.Events

@Keep
object ComposeSdk {

    /**
     * Warms up Jetpack Compose by creating a [ComposeView] when Compose is present in class path.
     *
     * @see ComposeViewDelegate
     *
     * @param context The Context the view is running if Jetpack Compose is present in class path.
     * @param events Entry point to use to invoke events like logs, failures or throwable. By default set to [Events.NONE].
     */
    @JvmStatic
    fun warmUp(context: Context, events: Events = Events.NONE) {
        // The view is built only for its warm-up side effect and is not kept. Any failure, such as
        // Compose being absent, goes to events instead of being thrown.
        runCatching {
            ComposeViewDelegate(context, events)
        }.onFailure {
            events.throwable { it }
        }
    }
}
