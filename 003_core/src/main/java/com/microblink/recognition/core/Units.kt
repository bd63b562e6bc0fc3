/*
 * Lists distance units with their short labels; default returns miles.
 */
package com.microblink.recognition.core

enum class Units(val value: String) {
    KILOMETERS("km"),
    MILES("mi");

    companion object {
        fun default(): Units = Units.MILES
    }
}
