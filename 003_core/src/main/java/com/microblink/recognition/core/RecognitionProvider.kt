/*
 * Acts as a ContentProvider only so that Android's creation of the provider triggers SDK setup; it
 * serves no data, with query, getType and insert returning null and delete and update returning 0.
 * onCreate passes a Context to BlinkRecognitionSdk.initialize with a callback that logs success or
 * failure. @Keep stops code shrinking from removing or renaming the class, which Android
 * instantiates by name.
 */
package com.microblink.recognition.core

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import androidx.annotation.Keep
import com.microblink.recognition.core.internal.greaterThanOrR

@Keep
class RecognitionProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        try {
            // Either branch throws if no Context is attached yet; the catch below only logs that.
            val ctx: Context = if (greaterThanOrR()) {
                requireContext()
            } else {
                context!!
            }

            // The second parameter keeps its default value.
            BlinkRecognitionSdk.initialize(ctx, results = object : InitializeResults<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    Log.d(TAG, "Recognition Sdk initialized $data")
                }

                override fun onFailure(throwable: Throwable) {
                    Log.e(TAG, throwable.stackTraceToString())
                }
            })
        } catch (e: Throwable) {
            Log.e(TAG, e.toString())
        }

        // Returns true even when initialization threw, so a setup failure never marks the provider
        // as failed to load.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0

    private companion object {
        private const val TAG = "RecognitionProvider"
    }
}
