/*
 * Declares an empty final class that cannot be subclassed and has no members.
 */
package com.microblink.recognition.core.internal;

public final class InternalConfig {
}
