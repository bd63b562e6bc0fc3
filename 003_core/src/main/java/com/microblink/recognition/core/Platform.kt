/*
 * Reports a platform's name and its type as two plain strings.
 */
package com.microblink.recognition.core

interface Platform {
    fun name(): String
    fun type(): String
}
