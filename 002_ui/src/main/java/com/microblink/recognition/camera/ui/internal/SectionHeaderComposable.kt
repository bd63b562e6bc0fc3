/*
 * Shows SectionHeader for the given header index, passed through unchanged.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.runtime.Composable

@Composable
internal fun SectionHeaderComposable(headerIndex: Int) {
    SectionHeader(headerIndex)
}
