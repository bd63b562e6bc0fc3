package com.microblink.recognition.core.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * Decodes the image at [uri], turns it upright by its EXIF orientation and crops it to the
 * normalized [regionOfInterest]. Returns null when the image cannot be opened or decoded.
 */
internal fun ReadImageFromDiskBlock(context: Context, uri: Uri, regionOfInterest: RectF): Bitmap? {
    val resolver = context.contentResolver
    val rotation = resolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
    val bitmap = resolver.openInputStream(uri)?.use { it.toBitmap().getOrNull() } ?: return null
    return bitmap.rotate(rotation).cropImageToROI(regionOfInterest)
}
