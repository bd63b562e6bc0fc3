/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package com.microblink.recognition.camera.internal;

public final class CameraInternalHolder {}
