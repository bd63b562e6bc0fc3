/*
 * Keeps the latest location for other objects to read. Construction launches LocationCollectJob in
 * the given scope with this use case. The current result sits in _location, which starts at
 * LocationState.None and is exposed read-only as location. Permission changes go straight to the
 * LocationProvider, and close closes the scope.
 */
package com.microblink.recognition.core

import android.content.Context
import java.io.Closeable
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Attempts to get a [GeoLocation] when needed and stores the latest location.
 * Other objects can just read this latest location.
 */
@InternalRecognitionApi
internal class LocationUseCase(
    private val context: Context,
    internal val locationProvider: LocationProvider,
    private val coroutineScope: CloseableCoroutineScope = CloseableCoroutineScope(
        SupervisorJob() + Dispatchers.IO
    ),
    internal val events: Events = BlinkRecognitionSdk.events
) : Closeable {

    /**
     * Gets the provider from LocationProvider.create(context) without passing events, so create
     * uses Events.NONE and its missing-implementation log never reaches the events given here.
     */
    @JvmOverloads
    constructor(
        context: Context,
        coroutineScope: CloseableCoroutineScope = CloseableCoroutineScope(
            SupervisorJob() + Dispatchers.IO
        ),
        events: Events = BlinkRecognitionSdk.events
    ) : this(
        context,
        LocationProvider.create(context),
        coroutineScope,
        events
    )

    internal val _location: MutableStateFlow<LocationState> = MutableStateFlow(LocationState.None)

    val location: StateFlow<LocationState> = _location

    init {
        coroutineScope.launch {
            LocationCollectJob(this@LocationUseCase)()
        }
    }

    fun onLocationPermissionChange() {
        locationProvider.onLocationPermissionChange()
    }

    override fun close() {
        runCatching {
            coroutineScope.close()
        }.onFailure { throwable ->
            events.throwable { throwable }
        }
    }
}
