package com.microblink.recognition.core.internal.models

import kotlinx.serialization.Serializable

/**
 * Nothing reads its fields, so unknown keys are ignored and any object decodes.
 */
@Serializable
internal class ClientModel
