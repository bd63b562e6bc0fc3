/*
 * Combines two no-argument callbacks into one that runs both in order.
 */
package com.microblink.recognition.camera.ui.internal

internal class ChainedAction(
    private val first: () -> Unit,
    private val second: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
