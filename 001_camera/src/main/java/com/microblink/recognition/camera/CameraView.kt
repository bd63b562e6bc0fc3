package com.microblink.recognition.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.camera.core.Preview as CameraPreview

/**
 * Shows a [CameraUseCase]'s live preview, and binds its preview, frame analysis and capture to a
 * lifecycle with CameraX.
 */
class CameraView(context: Context) : FrameLayout(context) {

    private val previewView = PreviewView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private var started: CameraUseCase? = null

    internal var analysis: ImageAnalysis? = null
        private set

    /**
     * Binds once per use case, so calling it again, as Compose does on every recomposition, changes
     * nothing. Failures go to the use case's events.
     */
    fun startCamera(owner: LifecycleOwner, useCase: CameraUseCase) {
        if (started === useCase) return
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) {
            useCase.events.log(message = PermissionMessageProvider)
            return
        }
        started = useCase
        val executor = ContextCompat.getMainExecutor(context)
        val preview = CameraPreview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
        val analysis = ImageAnalysisFactory(useCase)().also {
            it.setAnalyzer(executor, PreviewFrameAnalyzer(useCase))
            this.analysis = it
        }
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            runCatching {
                future.get().bindToLifecycle(
                    owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis, useCase.capture.imageCapture
                )
            }.onFailure { error -> useCase.events.throwable(ThrowableProvider(error)) }
        }, executor)
    }

    companion object {
        /** The permissions the camera needs. */
        val permissions = listOf(Manifest.permission.CAMERA)
    }
}
