package com.microblink.recognition.camera

/**
 * Creates instance of [MediaOptions] in a type-safe manner.
 * @param initializer The block on [MediaOptions.Builder] for setting options for capture media.
 * @return The instance of [MediaOptions] with desired configuration.
 */
public fun MediaOptions(
    initializer: MediaOptions.Builder.() -> Unit
): MediaOptions {
    // A fresh builder per call keeps options set in one initializer out of any other instance.
    return MediaOptions.Builder().apply(initializer).build()
}
