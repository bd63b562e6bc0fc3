/*
 * Holds a session's server id beside a local internal id, and is Parcelable so it can be written
 * to a Parcel. Equality and hashing read only id, and the Builder sets only id, so each build gets
 * a new internal id.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Session private constructor(
    @get:JvmName("id") val id: String? = null,
    /** A local id of its own, which names the session's temporary folder until the server names it. */
    @get:JvmName("internalId") val internalId: String? = UniqueId().value
) : Parcelable {

    internal fun copy(id: String? = this.id): Session = Session(id, internalId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Session
        // Two sessions with the same id but different internal ids are equal, and two with null
        // ids are also equal.
        return id == other.id
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun toString(): String = "Session(id=$id)"

    class Builder {
        private var id: String? = null

        fun id(id: String?) = apply { this.id = id }

        fun build() = Session(id)
    }
}

fun Session(initializer: Session.Builder.() -> Unit) = Session.Builder().apply { initializer() }.build()
