/*
 * Maps an Environment to the host an Api uses, with one fixed host constant for staging and one
 * for production.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.internal.Environment

/**
 * API whose host depends on the environment.
 */
internal data class RecognitionApi(val environment: Environment) : Api {

    /**
     * This is computed on each read, and the when must cover every Environment case, so a new case
     * fails compilation here.
     */
    override val host: String
        get() = when(environment) {
            Environment.STAGING -> STAGING
            Environment.PRODUCTION -> PRODUCTION
        }

    companion object {
        private const val STAGING = "recognition-staging.example"
        private const val PRODUCTION = "recognition.example"
    }
}
