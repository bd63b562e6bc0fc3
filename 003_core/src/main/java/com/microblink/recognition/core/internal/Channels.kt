/*
 * Sends without suspending; a failed trySend or any thrown exception yields false instead of
 * propagating.
 */
@file:JvmName("Channels")

package com.microblink.recognition.core.internal

import androidx.annotation.RestrictTo
import kotlinx.coroutines.channels.SendChannel

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun <E> SendChannel<E>.offerCatching(element: E): Boolean = runCatching { trySend(element).isSuccess }.getOrDefault(false)
