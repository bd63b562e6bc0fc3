/*
 * Promotions builder initializer that leaves the builder untouched, for callers that need no
 * promotion settings.
 */
package com.microblink.recognition.core

internal object PromotionsNoOpInitializer : (Promotions.Builder) -> Unit {
    override fun invoke(builder: Promotions.Builder) {
        /* no-op */
    }
}
