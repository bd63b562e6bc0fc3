/*
 * Builds a label by placing the environment's string form after a fixed prefix.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.internal.Environment

internal class EnvironmentDescription(
    private val environment: Environment
) : () -> String {
    override fun invoke(): String {
        return "security environment $environment"
    }
}
