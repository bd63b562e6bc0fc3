/*
 * Predicate that answers true for every session; SessionSettings uses it as its deleteFrames
 * default.
 */
package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Session

internal object DeleteAllFramesPredicate : (Session) -> Boolean {

	override fun invoke(session: Session): Boolean {
		return true
	}
}
