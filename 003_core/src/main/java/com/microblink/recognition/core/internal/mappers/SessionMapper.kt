/*
 * Builds a public Session from the session response model through its builder action.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Session
import com.microblink.recognition.core.internal.models.SessionResponseModel

internal fun SessionResponseModel.toSession() = Session(SessionBuilderAction(this))
