/*
 * Holds one store's identity, location and distance data as an immutable value whose sixteen
 * properties are all nullable and default to null. The constructor is private, so instances come
 * from the nested Builder, from the Store { } function that drives it, or from the internal copy.
 * Parcelize generates the Parcel writing and reading for the constructor properties, so the class
 * can be passed through an Android Bundle or Intent. equals, hashCode and toString are written by
 * hand and cover all sixteen properties in constructor order.
 */
package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Store private constructor(
    /** Unique store identifier */
    @get:JvmName("id")
    val id: Long? = null,
    
    /** Name of the location */
    @get:JvmName("name")
    val name: String? = null,
    
    /** Name of the merchant/company/retailer */
    @get:JvmName("merchantName")
    val merchantName: String? = null,
    
    /** Address of the location */
    @get:JvmName("addressLine1")
    val addressLine1: String? = null,
    
    /** Address of the location */
    @get:JvmName("addressLine2")
    val addressLine2: String? = null,
    
    /** Address of the location */
    @get:JvmName("addressLine3")
    val addressLine3: String? = null,
    
    /** Address of the location */
    @get:JvmName("address")
    val address: String? = null,
    
    /** Location's city */
    @get:JvmName("city")
    val city: String? = null,
    
    /** Location's state */
    @get:JvmName("state")
    val state: String? = null,
    
    /** Location's zip code */
    @get:JvmName("zipCode")
    val zipCode: String? = null,
    
    /** List of store tags */
    @get:JvmName("category")
    val category: List<String>? = null,
    
    /** Latitude of store location */
    @get:JvmName("latitude")
    val latitude: Double? = null,
    
    /** Longitude of store location */
    @get:JvmName("longitude")
    val longitude: Double? = null,
    
    /** Country where the store is located */
    @get:JvmName("country")
    val country: String? = null,
    
    /** Distance of the found store */
    @get:JvmName("distance")
    val distance: Double? = null,
    
    /** Distance units used for value in [distance] property */
    @get:JvmName("units")
    val units: String? = null
) : Parcelable {

    /**
     * Returns a new Store in which any argument left out keeps this instance's value. Passing null
     * explicitly clears that field, because null is a real argument here and not "unchanged". It
     * is internal, so code outside the module cannot derive a modified Store and must go through
     * Builder.
     */
    internal fun copy(
        id: Long? = this.id,
        name: String? = this.name,
        merchantName: String? = this.merchantName,
        addressLine1: String? = this.addressLine1,
        addressLine2: String? = this.addressLine2,
        addressLine3: String? = this.addressLine3,
        address: String? = this.address,
        city: String? = this.city,
        state: String? = this.state,
        zipCode: String? = this.zipCode,
        category: List<String>? = this.category,
        latitude: Double? = this.latitude,
        longitude: Double? = this.longitude,
        country: String? = this.country,
        distance: Double? = this.distance,
        units: String? = this.units
    ): Store {
        return Store(
            id, name, merchantName, addressLine1, addressLine2, addressLine3, address, city, state,
            zipCode, category, latitude, longitude, country, distance, units
        )
    }

    /**
     * Two stores are equal only when every one of the sixteen properties is equal. Null equals
     * null, and the category lists are compared element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, and a null other fails here because other?.javaClass
        // is null.
        if (Store::class.java != other?.javaClass) return false

        other as Store

        if (id != other.id) return false
        if (name != other.name) return false
        if (merchantName != other.merchantName) return false
        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (addressLine3 != other.addressLine3) return false
        if (address != other.address) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zipCode != other.zipCode) return false
        if (category != other.category) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (country != other.country) return false
        if (distance != other.distance) return false
        if (units != other.units) return false

        return true
    }

    /**
     * Combines the property hashes in constructor order, multiplying the running value by 31 at
     * each step, with 0 for a null property. Example: if only units is set, every earlier step
     * gives 31 * 0 + 0 = 0, so the result is just units.hashCode(). Any property added to equals
     * must also be added here so that equal stores keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (addressLine1?.hashCode() ?: 0)
        result = 31 * result + (addressLine2?.hashCode() ?: 0)
        result = 31 * result + (addressLine3?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (units?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in constructor order, and null values print as "null".
     */
    override fun toString(): String {
        return "Store(id=$id, name=$name, merchantName=$merchantName, addressLine1=$addressLine1, " +
            "addressLine2=$addressLine2, addressLine3=$addressLine3, address=$address, city=$city, " +
            "state=$state, zipCode=$zipCode, category=$category, latitude=$latitude, longitude=$longitude, " +
            "country=$country, distance=$distance, units=$units)"
    }
    
    /**
     * A mutable, single-threaded accumulator for Store fields. Each setter stores its value and
     * returns this same builder so calls can be chained, and a later call to the same setter
     * overwrites the earlier value. Any field never set stays null.
     */
    class Builder {
        private var id: Long? = null
        private var name: String? = null
        private var merchantName: String? = null
        private var addressLine1: String? = null
        private var addressLine2: String? = null
        private var addressLine3: String? = null
        private var address: String? = null
        private var city: String? = null
        private var state: String? = null
        private var zipCode: String? = null
        private var category: List<String>? = null
        private var latitude: Double? = null
        private var longitude: Double? = null
        private var country: String? = null
        private var distance: Double? = null
        private var units: String? = null
        
        fun id(id: Long?): Builder {
            this.id = id
            return this
        }
        
        fun name(name: String?): Builder {
            this.name = name
            return this
        }
        
        fun merchantName(merchantName: String?): Builder {
            this.merchantName = merchantName
            return this
        }
        
        fun addressLine1(addressLine1: String?): Builder {
            this.addressLine1 = addressLine1
            return this
        }
        
        fun addressLine2(addressLine2: String?): Builder {
            this.addressLine2 = addressLine2
            return this
        }
        
        fun addressLine3(addressLine3: String?): Builder {
            this.addressLine3 = addressLine3
            return this
        }
        
        fun address(address: String?): Builder {
            this.address = address
            return this
        }
        
        fun city(city: String?): Builder {
            this.city = city
            return this
        }
        
        fun state(state: String?): Builder {
            this.state = state
            return this
        }
        
        fun zipCode(zipCode: String?): Builder {
            this.zipCode = zipCode
            return this
        }
        
        fun category(category: List<String>?): Builder {
            this.category = category
            return this
        }
        
        fun latitude(latitude: Double?): Builder {
            this.latitude = latitude
            return this
        }
        
        fun longitude(longitude: Double?): Builder {
            this.longitude = longitude
            return this
        }
        
        fun country(country: String?): Builder {
            this.country = country
            return this
        }
        
        fun distance(distance: Double?): Builder {
            this.distance = distance
            return this
        }
        
        fun units(units: String?): Builder {
            this.units = units
            return this
        }
        
        /**
         * Creates a new Store from the current field values each time it is called. The builder
         * itself is left unchanged, so it can be modified further and built again.
         */
        fun build(): Store {
            return Store(
                id = id,
                name = name,
                merchantName = merchantName,
                addressLine1 = addressLine1,
                addressLine2 = addressLine2,
                addressLine3 = addressLine3,
                address = address,
                city = city,
                state = state,
                zipCode = zipCode,
                category = category,
                latitude = latitude,
                longitude = longitude,
                country = country,
                distance = distance,
                units = units
            )
        }
    }
}

/**
 * Shares the class name, so a call reads like a constructor with a block, for example Store {
 * name("Main St"); city("Austin") }. apply runs the block with a fresh Builder as its receiver,
 * then build creates the Store. Being inline, it adds no lambda object at the call site.
 */
inline fun Store(initializer: Store.Builder.() -> Unit): Store {
    return Store.Builder().apply(initializer).build()
}
