/*
 * Reports the Android platform with name "android" and type "sdk".
 */
package com.microblink.recognition.core

object Android : Platform {
    override fun name(): String {
        return "android"
    }

    override fun type(): String {
        return "sdk"
    }
}
