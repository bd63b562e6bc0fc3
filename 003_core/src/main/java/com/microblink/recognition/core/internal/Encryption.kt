@file:JvmName("Encryption")

package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Events
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.Buffer
import okio.ByteString
import okio.CipherSource
import okio.buffer

private val iv = byteArrayOf(
    0x00, 0x00, 0x00, 0x00,
    0x00, 0x00, 0x00, 0x00,
    0x00, 0x00, 0x00, 0x00,
    0x00, 0x00, 0x00, 0x00
)

/**
 * Decrypts data using AES in CBC mode with an all-zero IV.
 */
internal fun decrypt(data: ByteString, key: ByteString, events: Events = Events.NONE) = decrypt(data, key, iv, events)

/**
 * Decrypts data using AES in CBC mode; returns an empty string on failure.
 */
internal fun decrypt(data: ByteString, key: ByteString, iv: ByteArray, events: Events = Events.NONE) = runCatching {
    Cipher.getInstance("AES/CBC/PKCS5Padding").run {
        init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv))
        CipherSource(Buffer().write(data), this)
    }.buffer().use {
        it.readByteString()
    }
}.onFailure { error ->
    events.throwable { error }
}.getOrDefault(
    ByteString.EMPTY
)
