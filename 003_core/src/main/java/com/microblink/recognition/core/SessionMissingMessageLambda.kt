package com.microblink.recognition.core

/**
 * Returns the message reported when a session that was never created is destroyed.
 */
private object SessionMissingMessageLambda : () -> Any {
    /**
     * The text is constant, so repeated calls report identical messages.
     */
    override fun invoke(): Any = "Session state has not been created, session must be created in order to be destroyed"
}
