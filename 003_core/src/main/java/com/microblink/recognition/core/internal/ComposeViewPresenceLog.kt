/*
 * Supplies a fixed log line saying the compose view is on the classpath.
 */
package com.microblink.recognition.core.internal

internal object ComposeViewPresenceLog : () -> String {

	override fun invoke(): String = "compose view is in the classpath"
}
