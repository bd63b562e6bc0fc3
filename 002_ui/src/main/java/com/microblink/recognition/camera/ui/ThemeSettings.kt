/*
 * DSL helpers that run a block on a fresh builder, then build.
 */
package com.microblink.recognition.camera.ui

fun Theme(block: Theme.Builder.() -> Unit) = Theme.Builder().apply(block).build()
fun ThemeColors(block: ThemeColors.Builder.() -> Unit) = ThemeColors.Builder().apply(block).build()
