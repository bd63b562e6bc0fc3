/*
 * Iterates a list by index without an iterator, throwing ConcurrentModificationException if the
 * size changes before the next element is read.
 */
@file:JvmName("Lists")

package com.microblink.recognition.core.internal

import java.util.ConcurrentModificationException

internal inline fun <T> List<T>.forEachByIndex(action: (T) -> Unit) {
    val size = this.size
    for (index in indices) {
        if (this.size != size) {
            throw ConcurrentModificationException()
        }
        action(get(index))
    }
}
