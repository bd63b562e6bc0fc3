/*
 * Passes on only the Success results of an upstream media flow, and drops every other kind without
 * notice.
 */
package com.microblink.recognition.camera.ui

import com.microblink.recognition.core.Media
import com.microblink.recognition.core.SurfaceResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MediaSuccessFilter(private val upstream: Flow<SurfaceResults<Media>>): Flow<SurfaceResults<Media>> {
    override suspend fun collect(collector: FlowCollector<SurfaceResults<Media>>) {
        upstream.collect {
            // Nothing is read upstream until collect is called, and reading runs in the
            // collector's coroutine.
            when (it){
                is SurfaceResults.Success -> {
                    collector.emit(it)
                }
                else -> {}
            }
        }
    }
}
