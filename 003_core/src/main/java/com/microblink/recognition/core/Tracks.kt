/*
 * Holds tracking data for one image: optional image dimensions, a list of tracks and the centre of
 * the coordinate system. Instances come only from the Builder or from the top-level Tracks
 * function, which runs an initializer on a new Builder and then builds it. Both centre coordinates
 * must be set before building. Equality and hashing cover all four fields, but toString leaves out
 * the dimensions.
 */
package com.microblink.recognition.core

import android.util.Size

class Tracks private constructor(
    @get:JvmName("imageDimens")
    val imageDimens: Size?,
    @get:JvmName("tracks")
    val tracks: List<Track>,
    @get:JvmName("coordinateSystemCenterX")
    val coordinateSystemCenterX: Float,
    @get:JvmName("coordinateSystemCenterY")
    val coordinateSystemCenterY: Float,
) {
    /**
     * Returns a new instance with any named fields replaced. Unreplaced fields, including the
     * tracks list reference, are carried over as they are.
     */
    internal fun copy(
        imageDimens: Size? = this.imageDimens,
        tracks: List<Track> = this.tracks,
        coordinateSystemCenterX: Float = this.coordinateSystemCenterX,
        coordinateSystemCenterY: Float = this.coordinateSystemCenterY,
    ): Tracks = Tracks(imageDimens, tracks, coordinateSystemCenterX, coordinateSystemCenterY)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Tracks

        if (imageDimens != other.imageDimens) return false
        if (tracks != other.tracks) return false
        // The centres compare as primitive floats, so a NaN centre makes a Tracks unequal even to
        // a copy of itself.
        if (coordinateSystemCenterX != other.coordinateSystemCenterX) return false
        if (coordinateSystemCenterY != other.coordinateSystemCenterY) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step. Null
     * dimensions contribute 0.
     */
    override fun hashCode(): Int {
        var result = imageDimens?.hashCode() ?: 0
        result = 31 * result + tracks.hashCode()
        result = 31 * result + coordinateSystemCenterX.hashCode()
        result = 31 * result + coordinateSystemCenterY.hashCode()
        return result
    }

    /**
     * Dimensions are left out here, so two instances that differ only in imageDimens print the
     * same text.
     */
    override fun toString(): String =
        "Tracks(tracks=$tracks, coordinateSystemCenterX=$coordinateSystemCenterX, coordinateSystemCenterY=$coordinateSystemCenterY)"

    class Builder {
        private var imageDimens: Size? = null
        /**
         * Defaults to an empty list, so build succeeds without tracks. Only the two centres are
         * required.
         */
        private var tracks: List<Track> = emptyList()
        private var coordinateSystemCenterX: Float? = null
        private var coordinateSystemCenterY: Float? = null

        fun tracks(tracks: List<Track>) = apply { this.tracks = tracks }
        fun coordinateSystemCenterX(coordinateSystemCenterX: Float) =
            apply { this.coordinateSystemCenterX = coordinateSystemCenterX }

        fun coordinateSystemCenterY(coordinateSystemCenterY: Float) =
            apply { this.coordinateSystemCenterY = coordinateSystemCenterY }

        fun imageDimens(imageDimens: Size) =
            apply { this.imageDimens = imageDimens }

        /**
         * The !! on both centres makes build throw when either was never set. imageDimens may stay
         * null.
         */
        fun build() = Tracks(
            imageDimens = imageDimens,
            tracks = tracks,
            coordinateSystemCenterX = coordinateSystemCenterX!!,
            coordinateSystemCenterY = coordinateSystemCenterY!!
        )
    }
}

/**
 * Lets callers configure a Builder in a lambda. The same rule applies: both centres must be set or
 * build throws.
 */
fun Tracks(initializer: (Tracks.Builder) -> Unit): Tracks =
    Tracks.Builder().apply(initializer).build()
