/*
 * Sends events to logcat through a logger installed once per process, logging every call at DEBUG.
 */
package com.microblink.recognition.core

import logcat.AndroidLogcatLogger
import logcat.LogPriority
import logcat.LogcatLogger
import logcat.asLog
import logcat.logcat

/**
 * [Events] implementation that writes everything to logcat at debug priority.
 */
@InternalRecognitionApi
class LoggingEvents(minPriority: LogPriority = LogPriority.DEBUG) : Events() {

    init {
        // Only the first install counts, so a later instance's minPriority is ignored; a
        // minPriority above DEBUG suppresses all output here.
        if (!LogcatLogger.isInstalled) {
            LogcatLogger.install(logger = AndroidLogcatLogger(minPriority = minPriority))
        }
    }

    override fun throwable(throwable: () -> Throwable) {
        logcat(LogPriority.DEBUG) { throwable().asLog() }
    }

    override fun log(tag: String?, message: () -> String) {
        logcat(LogPriority.DEBUG) { message() }
    }

}
