/*
 * Declares a suspending call that yields a Session for a platform and reports failure through
 * Result.
 */
package com.microblink.recognition.core

import com.microblink.recognition.core.internal.services.SessionSettings

interface SessionService {
    suspend fun session(
        platform: Platform,
        session: (SessionSettings) -> Unit = {},
    ): Result<Session>
}
