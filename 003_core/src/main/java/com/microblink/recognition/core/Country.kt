/*
 * Two countries with their short codes; the default is UNITED_STATES.
 */
package com.microblink.recognition.core

enum class Country(val code: String) {
    UNITED_STATES("US"),
    UNITED_KINGDOM("UK");

    companion object {
        fun default(): Country = UNITED_STATES
    }
}
