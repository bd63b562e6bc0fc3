/*
 * Holds a per-session deleteFrames predicate, defaulting to DeleteAllFramesPredicate, which
 * accepts every Session.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Session

data class SessionSettings(
	@get:JvmName("deleteFrames")
	@set:JvmName("deleteFrames")
	internal var deleteFrames: (Session) -> Boolean = DeleteAllFramesPredicate
)
