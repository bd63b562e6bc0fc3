package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Session

internal class DeleteSessionFramesSuspendLambda(private val useCase: MediaUseCase) {

    suspend operator fun invoke(session: Session) {
        // deleteFrames is a per-session predicate; when it is false, the frames stay on
        // disk.
        if (useCase.sessionSettings.deleteFrames(session)) {
            useCase.fileManager.deleteSessionFrames(session)
        }
    }
}
