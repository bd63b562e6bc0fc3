/*
 * Sets only the id on a Session builder, reading it from the response model's nested session; if
 * that session is missing, the builder receives a null id.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Session
import com.microblink.recognition.core.internal.models.SessionResponseModel

internal class SessionBuilderAction(private val sessionResponseModel: SessionResponseModel) :
    (Session.Builder) -> Unit {

    override fun invoke(builder: Session.Builder) {
        builder.id(sessionResponseModel.session?.id)
    }
}
