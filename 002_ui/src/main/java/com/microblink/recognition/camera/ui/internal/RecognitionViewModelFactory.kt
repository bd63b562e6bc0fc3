/*
 * Creates ViewModels by reflection, handing the stored Application and RecognitionSettings to
 * whichever ViewModel class is requested.
 */
package com.microblink.recognition.camera.ui.internal

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.microblink.recognition.camera.ui.RecognitionSettings

internal class RecognitionViewModelFactory(
    private val application: Application,
    private val options: RecognitionSettings
) : ViewModelProvider.Factory {

    /**
     * getConstructor only finds a public constructor with exactly these two parameter types; if
     * the class has none, it throws NoSuchMethodException instead of returning a ViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested ViewModel is instantiated through its
        // (Application, RecognitionSettings) constructor.
        val constructor = modelClass.getConstructor(
            Application::class.java,
            RecognitionSettings::class.java
        )
        return constructor.newInstance(application, options)
    }
}
