package com.microblink.recognition.camera.ui.internal

import kotlin.jvm.JvmStatic

/**
 * Loads native libraries and handles potential failures.
 */
internal object NativeLibraryLoader {

    /**
     * Set during first successful load of native libraries. Ensures libraries are loaded
     * only once.
     */
    @JvmStatic
    private var nativeLibraryLoaded = false

    /**
     * Keeps the last load failure; a later successful load does not clear it.
     */
    @JvmStatic
    private var nativeLibraryLoadError: Error? = null

    @JvmStatic
    private val libraries = arrayOf("RecognitionCameraUi")

    /**
     * Loads native libraries, if not already loaded.
     *
     * @return `true` if native library is loaded or `false` if loading of the library has failed.
     */
    @JvmStatic
    internal fun loadNativeLibrary(): Boolean {
        // After a failure the flag stays false, so the next call tries loading every library
        // again.
        if (!nativeLibraryLoaded) {
            // Catches Error because a missing or incompatible library is reported as
            // UnsatisfiedLinkError.
            try {
                for (library in libraries) {
                    System.loadLibrary(library)
                }
                nativeLibraryLoaded = true
            } catch (loadError: Error) {
                nativeLibraryLoaded = false
                nativeLibraryLoadError = loadError
            }
        }
        return nativeLibraryLoaded
    }
}
