/*
 * Callable that forwards a back press to the fragment's host activity.
 */
package com.microblink.recognition.camera.ui

internal class BackPressHandler(
    private val fragment: RecognitionFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
