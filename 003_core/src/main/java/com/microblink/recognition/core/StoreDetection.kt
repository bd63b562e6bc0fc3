/*
 * Wraps at most one detected Store in a parcelable value that can be passed between Android
 * components. Like Store, it is built only through its Builder or the StoreDetection { } function.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class StoreDetection private constructor(
    /** Detected store */
    @get:JvmName("store")
    val store: Store? = null
) : Parcelable {

    /**
     * Equality and the hash depend only on the wrapped store, which in turn compares all of its
     * own properties. A null store hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (StoreDetection::class.java != other?.javaClass) return false

        other as StoreDetection

        if (store != other.store) return false

        return true
    }

    override fun hashCode(): Int {
        return store?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StoreDetection(store=$store)"
    }
    
    /**
     * store defaults to null, so build() with no setter call gives a detection without a store.
     */
    class Builder {
        private var store: Store? = null
        
        fun store(store: Store?): Builder {
            this.store = store
            return this
        }
        
        fun build(): StoreDetection {
            return StoreDetection(
                store = store
            )
        }
    }
}

/**
 * Applies the block to a fresh Builder and builds, so StoreDetection { store(s) } wraps s.
 */
inline fun StoreDetection(initializer: StoreDetection.Builder.() -> Unit): StoreDetection {
    return StoreDetection.Builder().apply(initializer).build()
}
