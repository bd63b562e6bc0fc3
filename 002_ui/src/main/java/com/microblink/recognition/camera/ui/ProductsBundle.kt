package com.microblink.recognition.camera.ui

import android.os.Bundle
import android.os.Parcelable

import com.microblink.recognition.core.Products
import com.microblink.recognition.core.internal.greaterThanOr33

/**
 * Wrapper class used to wrap the single-frame scanning results into
 * [Bundle] so that they can be propagated to the callback of the scanning.
 *
 * This class is used internally by the SDK to propagate the data from the single-frame scanning
 * results.
 */
object ProductsBundle {

    /**
     * This key is shared by wrap and unwrap, and changing it in only one place makes every unwrap
     * return null.
     */
    private const val RESULT_KEY = "PRODUCT_RESULTS"

    internal fun wrap(result: Products?): Bundle {
        return Bundle().apply {
            // Passing null is allowed, and the stored null comes back from unwrap as null.
            putParcelable(RESULT_KEY, result)
        }
    }

    /**
     * Unwrap the single-frame capture results from the provided bundle.
     *
     * @param [bundle] The [Bundle] containing the single-frame scan results.
     * @return The single-frame scan results, or `null` if the bundle does not
     * contain single-frame scan results.
     */
    fun unwrap(bundle: Bundle): Products? {
        // From API 33 the typed overload checks the class, and below it the untyped read plus as?
        // gives null for anything that is not Products.
        return if (greaterThanOr33()) {
            bundle.getParcelable(RESULT_KEY, Products::class.java)
        } else {
            (bundle.getParcelable<Parcelable>(RESULT_KEY) as? Products)
        }
    }
}
