/*
 * Overridable hooks for errors and logs, passed lazily as lambdas; NONE ignores both.
 */
package com.microblink.recognition.core

open class Events {

    open fun throwable(throwable: () -> Throwable) {}
    open fun log(tag: String? = null, message: () -> String) {}

    companion object {

        @JvmField
        val NONE: Events = object : Events() {}
    }
}
