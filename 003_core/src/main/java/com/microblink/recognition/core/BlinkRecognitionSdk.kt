/*
 * Holds the process-wide SDK state: the lazily created native Sdk, environment, logging, events,
 * license, token store and application context. initialize() reads manifest meta-data, swaps the
 * events to match logging and warms up ComposeSdk. It then initializes the native part once,
 * resolves the license, builds the TokenStore and hands the license to the native part.
 * terminate() destroys the native part. Both calls are synchronized on this object.
 */
package com.microblink.recognition.core

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import com.microblink.recognition.core.internal.ComposeSdk
import com.microblink.recognition.core.internal.DeviceStore
import com.microblink.recognition.core.internal.Environment
import com.microblink.recognition.core.internal.NativeLibraryLoader
import com.microblink.recognition.core.internal.NetworkClient
import com.microblink.recognition.core.internal.Sdk
import com.microblink.recognition.core.internal.TokenStore
import com.microblink.recognition.core.internal.asThrowable
import com.microblink.recognition.core.internal.deviceDataStore
import com.microblink.recognition.core.internal.metaData
import com.microblink.recognition.core.internal.tokensDataStore

@Keep
object BlinkRecognitionSdk {

    /**
     * Runs on first access to the object, so the native library is loaded before the lazy sdk can
     * be created.
     */
    init {
        NativeLibraryLoader.loadNativeLibrary()
    }

    private const val LOGGING_NAME = "com.microblink.recognition.Logging"
    private const val CONTEXT_MESSAGE = "context is required in order to unlock the sdk"

    const val LICENSE_MESSAGE = "license is required in order to unlock the sdk"
    const val ENVIRONMENT_NAME = "com.microblink.recognition.Environment"

    private const val SDK_NOT_UNLOCKED_MESSAGE = "SDK was not properly unlocked"

    /** The native part reports to the events in force when it reports, not to those of its creation. */
    private val sdk: Sdk by lazy {
        Sdk.create(object : Events() {
            override fun throwable(throwable: () -> Throwable) = events.throwable(throwable)
            override fun log(tag: String?, message: () -> String) = events.log(tag, message)
        })
    }

    private const val LICENSE_NAME = "com.microblink.recognition.License"

    /**
     * Holds the resolved license, or null when initialize() found neither a manifest key nor a
     * usable argument.
     */
    internal var sdkLicense = null as SdkLicense?

    @SuppressLint("StaticFieldLeak")
    internal var tokenStore: TokenStore? = null

    @JvmStatic
    @get:JvmName("environment")
    @set:JvmName("environment")
    var environment: Environment = Environment.PRODUCTION
        set(value) {
            field = value

            // Reading sdk.initialized here creates the lazy Sdk if needed. Before initialization
            // or without a context, the value is only stored and is picked up later.
            if (sdk.initialized && applicationContext != null) {
                val networkClient = NetworkClient.get(tokenStore, environment, events)
                networkClient.configuration.environment = environment
            }
        }

    @get:JvmName("logging")
    @set:JvmName("logging")
    var logging: Logging = Logging(false)

    @get:JvmName("version")
    val version: SdkVersion = SdkVersion("1.0.0")

    @JvmStatic
    @get:JvmName("events")
    @set:JvmName("events")
    var events: Events = Events.NONE

    @get:JvmName("initialized")
    val initialized: Boolean
        get() = sdk.initialized

    @JvmStatic
    @get:JvmName("applicationContext")
    @set:JvmName("applicationContext")
    var applicationContext: Context? = null

    @JvmStatic
    @Synchronized
    fun terminate() {
        // Failures while destroying are passed to the current events instead of being thrown.
        runCatching { sdk.destroy() }.onFailure {
            events.throwable { it }
        }
    }

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun initialize(
        context: Context,
        license: String? = null,
        results: InitializeResults<Boolean> = object : InitializeResults<Boolean>() {}
    ) {
        // Stored before any check; if context.applicationContext is null, results receives the
        // context failure and nothing else runs.
        applicationContext = context.applicationContext

        val applicationContextInternal = applicationContext ?: run {
            results.onFailure(CONTEXT_MESSAGE.asThrowable())
            return
        }

        // An environment declared in the manifest overrides the current one through the setter
        // above.
        Environment.fromManifest(applicationContextInternal)?.let { environment = it }

        context.metaData<Boolean>(LOGGING_NAME)?.let { logging = Logging(it) }

        // Reassigned on every call from the logging flag, so any events set before initialize()
        // are replaced.
        events = if (logging.enabled) {
            LoggingEvents()
        } else {
            Events.NONE
        }

        ComposeSdk.warmUp(applicationContext!!, events)

        // Repeated calls stop here with success, skipping license resolution and token store
        // setup.
        if (initialized) {
            events.log { "SDK is already initialized" }
            results.onSuccess(initialized)
            return
        }

        sdk.initialize(applicationContext!!)

        // A license from the manifest meta-data takes precedence over the argument.
        sdkLicense =
            context.metaData<String>(LICENSE_NAME)?.let { SdkLicense(it) }
                ?: if (license.isNullOrEmpty()) {
                    events.log { "license is missing" }
                    null
                } else {
                    SdkLicense(license)
                }

        // Also catches a license whose key is empty. The native part stays initialized from the
        // call above.
        if (sdkLicense?.key.isNullOrEmpty()) {
            results.onFailure(LICENSE_MESSAGE.asThrowable())
            return
        }

        // The TokenStore is built before the license is passed to the native part, so it exists
        // even when setupLicense returns false.
        applicationContext?.let { context ->
            val dataStore = context.tokensDataStore
            val deviceDataStore = DeviceStore(context.deviceDataStore)
            tokenStore =
                TokenStore(context, dataStore, deviceDataStore, sdkLicense!!, events)
        }

        if (sdk.setupLicense(sdkLicense!!)) {
            // Reports the current initialized value, not the setupLicense result.
            results.onSuccess(initialized)
        } else {
            results.onFailure(SDK_NOT_UNLOCKED_MESSAGE.asThrowable())
        }
    }

}
