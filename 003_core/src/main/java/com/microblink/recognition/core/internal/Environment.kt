/*
 * Resolves the backend environment named in the app manifest's meta-data; both constants use HTTPS
 * unless given another protocol.
 */
package com.microblink.recognition.core.internal

import android.content.Context
import com.microblink.recognition.core.BlinkRecognitionSdk
import com.microblink.recognition.core.Events
import io.ktor.http.URLProtocol
import java.util.Locale

enum class Environment(
    val protocol: URLProtocol = URLProtocol.HTTPS
) {
    STAGING,
    PRODUCTION;

    internal companion object {

        @JvmStatic
        fun fromManifest(
            context: Context,
            events: Events = Events.NONE
        ): Environment? {
            val raw = context.metaData<String>(BlinkRecognitionSdk.ENVIRONMENT_NAME) ?: return null
            events.log { "Environment from manifest: $raw" }
            return runCatching {
                // Trimming and uppercasing with Locale.US lets " staging " match STAGING; an
                // unknown name makes valueOf throw, which yields null.
                valueOf(raw.uppercase(Locale.US).trim())
            }.getOrNull()
        }

    }
}
