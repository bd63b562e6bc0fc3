/*
 * Treats two sessions as the same when their ids match, ignoring every other field.
 */
package com.microblink.recognition.camera.ui.internal

import com.microblink.recognition.core.Session

internal object SessionIdComparator : (Session, Session) -> Boolean {

    override fun invoke(oldSession: Session, newSession: Session): Boolean {
        return oldSession.id == newSession.id
    }

}
