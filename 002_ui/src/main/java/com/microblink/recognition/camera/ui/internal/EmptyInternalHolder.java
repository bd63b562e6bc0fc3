/*
 * Declares a final class with no members, state or behaviour.
 */
package com.microblink.recognition.camera.ui.internal;

public final class EmptyInternalHolder {

}
