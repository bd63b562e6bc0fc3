/*
 * Loads the listed native libraries and caches only success. After a failure, the next call tries
 * again, and the Error is kept.
 */
package com.microblink.recognition.core.internal

import kotlin.jvm.JvmStatic

object NativeLibraryLoader {

    @JvmStatic
    private val libraries = arrayOf("ProductRecognitionCore")

    @JvmStatic
    private var nativeLibraryLoaded = false

    // Keeps the last error raised while loading the native libraries.
    @JvmStatic
    private var nativeLibraryLoadError: Error? = null

    @JvmStatic
    internal fun loadNativeLibrary(): Boolean {
        // Once loading succeeds, later calls return true without calling System.loadLibrary again.
        if (!nativeLibraryLoaded) {
            try {
                libraries.forEach {
                    System.loadLibrary(it)
                }
                nativeLibraryLoaded = true
            } catch (e: Error) {
                // If a later library fails, the earlier ones stay loaded but the result is still
                // false.
                nativeLibraryLoaded = false
                nativeLibraryLoadError = e
            }
        }
        return nativeLibraryLoaded
    }

}
