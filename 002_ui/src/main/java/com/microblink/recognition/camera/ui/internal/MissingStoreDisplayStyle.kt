package com.microblink.recognition.camera.ui.internal

/**
 * Default used when no StoreDisplayStyle has been provided; fails when invoked.
 */
internal object MissingStoreDisplayStyle : () -> Unit
{
    override fun invoke()
    {
        error("No StoreDisplayStyle provided")
    }
}
