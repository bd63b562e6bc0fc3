/*
 * Reports the iOS platform with name "ios" and type "sdk".
 */
package com.microblink.recognition.core

object Apple : Platform {
    override fun name(): String {
        return "ios"
    }

    override fun type(): String {
        return "sdk"
    }
}
