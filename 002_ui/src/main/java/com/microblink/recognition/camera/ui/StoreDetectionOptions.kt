/*
 * Holds whether automatic store detection is on, plus an optional distance unit and radius, and
 * exposes them through getter methods rather than public properties. Values come from Builder, the
 * inline builder function at the bottom, copy, or CREATOR reading a parcel. equals and hashCode
 * compare all three fields, so instances behave as values.
 */
package com.microblink.recognition.camera.ui

import android.os.Parcel
import android.os.Parcelable

import com.microblink.recognition.core.Units

/**
 *  [StoreDetectionOptions] define geofencing options used to automatically detect
 *  user's location.
 *
 *  @property radius The geofencing radius, in units defined by [unitOfDistance].
 *  @property units The [Units] of [radius].
 *  @property enabled Whether automatic store detection is enabled.
 */
class StoreDetectionOptions private constructor(
    private val enabled: Boolean,
    private val units: Units?,
    private val radius: Double?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDetectionOptions> = object : Parcelable.Creator<StoreDetectionOptions> {
            // Mirrors writeToParcel: one int for enabled, then a flag and the unit's enum name,
            // then a flag and the radius. If Units.valueOf does not know the name, this throws.
            override fun createFromParcel(parcel: Parcel): StoreDetectionOptions = StoreDetectionOptions(
                enabled = parcel.readInt() != 0,
                units = if (parcel.readInt() == 0) null else Units.valueOf(parcel.readString()!!),
                radius = if (parcel.readInt() == 0) null else parcel.readDouble()
            )

            override fun newArray(size: Int): Array<StoreDetectionOptions?> = arrayOfNulls(size)
        }
    }

    fun enabled(): Boolean = enabled

    fun unitOfDistance(): Units? = units

    fun radius(): Double? = radius

    /**
     * Unlike a data-class copy, all three values must be passed, and nothing is taken from this
     * instance.
     */
    fun copy(enabled: Boolean, unitOfDistance: Units?, radius: Double?): StoreDetectionOptions {
        return StoreDetectionOptions(enabled, unitOfDistance, radius)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (StoreDetectionOptions::class.java != other?.javaClass) return false

        other as StoreDetectionOptions

        if (enabled != other.enabled) return false
        if (units != other.units) return false
        if (radius != other.radius) return false

        return true
    }

    /**
     * With units and radius both null, the result is 31 * 31 times enabled's hash, so such
     * instances differ only by enabled.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (units?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreDetectionOptions(enabled=$enabled, units=$units, radius=$radius)"
    }

    /**
     * The defaults are enabled, the unit from Units.default() and no radius. units() accepts null,
     * but radius() takes only a non-null value, so a radius once set cannot be cleared through the
     * builder.
     */
    class Builder {
        private var enabled = true
        private var units: Units? = Units.default()
        private var radius: Double? = null

        fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
        fun units(units: Units?) = apply { this.units = units }
        fun radius(radius: Double) = apply { this.radius = radius }

        fun build(): StoreDetectionOptions {
            return StoreDetectionOptions(
                enabled = enabled,
                units = units,
                radius = radius
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)

        if (units == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(units.name)
        }

        if (radius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(radius)
        }
    }
}

/**
 *  Builds [StoreDetectionOptions] by applying [initializer] to a new
 *  [StoreDetectionOptions.Builder].
 */
@Suppress("FunctionName")
inline fun StoreDetectionOptions(initializer: StoreDetectionOptions.Builder.() -> Unit): StoreDetectionOptions {
    // For example, StoreDetectionOptions { radius(500.0) } yields enabled true, the default unit
    // and a radius of 500.0.
    return StoreDetectionOptions.Builder().apply(initializer).build()
}
