/*
 * Each resumption stores the outcome in result, sets the sign bit of label and calls handleResults
 * again with null and this object, so the step number and the useCase and argument fields persist
 * between calls.
 */
package com.microblink.recognition.camera.ui.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine state of [CapturedBitmapCollector.handleResults]. */
internal class ImageCaptureContinuation(
    private val owner: CapturedBitmapCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    var useCase: ImageCaptureUseCase? = null
    var argument: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.handleResults(null, this)
    }
}
