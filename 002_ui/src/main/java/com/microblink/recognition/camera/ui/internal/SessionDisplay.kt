/*
 * Shows the session id as selectable text, or an empty string when there is none.
 */
package com.microblink.recognition.camera.ui.internal

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.microblink.recognition.camera.ui.R
import com.microblink.recognition.core.SessionState

@Composable
internal fun SessionDisplay(state: SessionState, modifier: Modifier) {
    val sessionId = state.session()?.id
    // A null session or a null id both give an empty string. Otherwise the id is inserted into the
    // session_id resource.
    val sessionText = sessionId?.let { stringResource(id = R.string.session_id, it) }.orEmpty()
    SelectionContainer(modifier = modifier) {
        Text(text = sessionText)
    }
}
