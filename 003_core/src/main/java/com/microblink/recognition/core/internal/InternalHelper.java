/*
 * Declares an empty final class with no fields, methods or explicit constructors.
 */
package com.microblink.recognition.core.internal;

public final class InternalHelper {
}
