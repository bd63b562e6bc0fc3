package com.microblink.recognition.camera.ui

import android.os.Bundle
import android.os.Parcelable

import com.microblink.recognition.core.Media
import com.microblink.recognition.core.internal.greaterThanOr33

/**
 * Wrapper class used to wrap the multi-frame scanning results into
 * [Bundle] so that they can be propagated to the callback of the scanning.
 *
 * This class is used internally by the SDK to propagate the data from the multi-frame scanning
 * results.
 */
object MediaBundle {

    /**
     * wrap and unwrap must use the same key, or unwrap finds nothing and returns null.
     */
    private const val RESULT_KEY = "MEDIA_RESULTS"

    internal fun wrap(result: Media?): Bundle {
        return Bundle().apply {
            // A null result is stored as null, and unwrap then returns null.
            putParcelable(RESULT_KEY, result)
        }
    }

    /**
     * Unwrap the multi-frame capture results from the provided bundle.
     *
     * @param [bundle] The [Bundle] containing the multi-frame scan results.
     * @return The multi-frame scan results, or `null` if the bundle does not
     * contain multi-frame scan results.
     */
    fun unwrap(bundle: Bundle): Media? {
        // API 33 adds a type-checked getParcelable, while older releases use the untyped call,
        // where as? turns a wrong type into null.
        return if (greaterThanOr33()) {
            bundle.getParcelable(RESULT_KEY, Media::class.java)
        } else {
            (bundle.getParcelable<Parcelable>(RESULT_KEY) as? Media)
        }
    }
}
