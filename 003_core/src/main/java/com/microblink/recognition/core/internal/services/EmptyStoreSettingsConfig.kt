/*
 * Store configurer that changes nothing, so StoreSettings keeps its defaults.
 */
package com.microblink.recognition.core.internal.services

internal object EmptyStoreSettingsConfig : (StoreSettings) -> Unit {

    override fun invoke(storeSettings: StoreSettings) {}

}
