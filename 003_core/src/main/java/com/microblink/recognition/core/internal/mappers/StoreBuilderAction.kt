/*
 * Copies every field of a store model onto a Store builder when invoked, with no conversion or
 * defaulting. Alongside the name, merchant and address lines, it carries the coordinates, a
 * category and a distance whose units are kept in a separate field.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Store
import com.microblink.recognition.core.internal.models.StoreModel

internal class StoreBuilderAction(private val storeModel: StoreModel) : (Store.Builder) -> Unit {

    override fun invoke(builder: Store.Builder) {
        builder.id(storeModel.id)
        builder.name(storeModel.name)
        builder.merchantName(storeModel.merchantName)
        builder.addressLine1(storeModel.addressLine1)
        builder.addressLine2(storeModel.addressLine2)
        builder.addressLine3(storeModel.addressLine3)
        builder.address(storeModel.address)
        builder.city(storeModel.city)
        builder.state(storeModel.state)
        builder.zipCode(storeModel.zipCode)
        builder.category(storeModel.category)
        builder.latitude(storeModel.latitude)
        builder.longitude(storeModel.longitude)
        builder.country(storeModel.country)
        // The distance carries no unit of its own; it must be read together with the units value
        // set on the next line.
        builder.distance(storeModel.distance)
        builder.units(storeModel.units)
    }
}
