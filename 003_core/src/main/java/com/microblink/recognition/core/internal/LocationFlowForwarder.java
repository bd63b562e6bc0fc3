/*
 * Acts as a coroutine flow collector that converts each collected Android Location with
 * LocationClientKt.toLocation and re-emits it into the held client's _location flow. It passes the
 * caller's continuation through, so suspension propagates.
 */
package com.microblink.recognition.core.internal;

import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards collected locations to the client's location flow.
 */
public final class LocationFlowForwarder implements FlowCollector {
    public final LocationClient client;
    public LocationFlowForwarder(LocationClient forwardee) {
        client = forwardee;
    }
    @Override
    public final Object emit(Object value, Continuation $completion) {
        // The cast requires that upstream emits only android.location.Location values; any other
        // type throws ClassCastException.
        Location location = (Location) value;
        Object result = client._location.emit(LocationClientKt.toLocation(location), $completion);
        // Completes with Unit unless the downstream emit suspended.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
