/*
 * Models a session's lifecycle as states, where only Created and Destroyed carry a session, which
 * session() returns, and every other state gives null.
 */
package com.microblink.recognition.core

sealed class SessionState {

    data class Created(val session: Session) : SessionState()

    object Idle : SessionState()

    data class Destroyed(val session: Session) : SessionState()

    object Error : SessionState()

    fun session(): Session? = when (this) {
        is Created -> session
        is Destroyed -> session
        Idle, Error -> null
    }
}
