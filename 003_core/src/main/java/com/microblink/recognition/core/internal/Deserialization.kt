/*
 * Decodes UTF-8 JSON bytes into a typed value through the shared JsonProvider.json instance; parse
 * errors throw to the caller.
 */
@file:JvmName("Deserialization")

package com.microblink.recognition.core.internal

import kotlinx.serialization.DeserializationStrategy
import okio.ByteString

internal fun <T> decode(deserializer: DeserializationStrategy<T>, data: () -> ByteString): T =
    JsonProvider.json.decodeFromString(
        deserializer,
        data().utf8()
    )
