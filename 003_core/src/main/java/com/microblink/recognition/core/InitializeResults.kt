/*
 * Callback base kept from shrinking; success and failure overrides default to doing nothing.
 */
package com.microblink.recognition.core

import androidx.annotation.Keep

@Keep
open class InitializeResults<T : Any> {

    open fun onSuccess(data: T) {}

    open fun onFailure(throwable: Throwable) {}
}
