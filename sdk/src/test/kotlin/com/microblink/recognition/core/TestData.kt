package com.microblink.recognition.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.microblink.recognition.core.internal.DeviceStore
import com.microblink.recognition.core.internal.Environment
import com.microblink.recognition.core.internal.HttpMetricsConfigurator
import com.microblink.recognition.core.internal.NetworkClient
import com.microblink.recognition.core.internal.TokenStore
import io.ktor.client.engine.HttpClientEngine
import java.io.File
import java.util.UUID

/** A small shelf picture: a light wall with two dark boxes on it. */
fun shelfPicture(width: Int = 96, height: Int = 64): Bitmap =
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        val canvas = Canvas(this)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.rgb(120, 40, 20) }
        canvas.drawRect(10f, 10f, 40f, 50f, paint)
        canvas.drawRect(55f, 20f, 85f, 54f, paint)
    }

/** A preferences store of its own, in a fresh file. */
fun freshPreferences(context: Context): DataStore<Preferences> = PreferenceDataStoreFactory.create {
    File(context.cacheDir, "${UUID.randomUUID()}.preferences_pb")
}

/**
 * The SDK's network client as initialize builds it, over the given engine, made the shared one, so
 * that the token store registers the device through it too.
 */
internal fun networkClient(
    context: Context, engine: HttpClientEngine, licence: String = "test-licence", events: Events = Events.NONE
): NetworkClient {
    val store = TokenStore(
        context, freshPreferences(context), DeviceStore(freshPreferences(context), Events.NONE),
        SdkLicense(licence), Events.NONE
    )
    return NetworkClient(store) {
        environment = Environment.STAGING
        this.engine = engine
        metrics = HttpMetricsConfigurator(events)
    }.also { NetworkClient.set(it) }
}
