package com.microblink.recognition.core.internal

import com.microblink.recognition.core.Events
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * HTTP client built from configurable network settings.
 *
 * @property tokenStore token source handed to the REST client.
 */
@NetworkClientDsl
internal class NetworkClient internal constructor(
    public val tokenStore: TokenStore?,
    private val config: (@NetworkClientDsl NetworkSettings).() -> Unit = NetworkSettingsConfigurer,
) {
    public companion object {
        @Volatile
        private var instance: NetworkClient? = null
        public fun get(
            tokenStore: TokenStore?,
            environment: Environment,
            events: Events = Events.NONE,
        ): NetworkClient = instance ?: synchronized(this) { instance ?: NetworkClient(
            tokenStore = tokenStore,
            config = NetworkSettingsConfigurator(environment, events)
        ).also { instance = it } }
        /**
         * Replaces the shared instance without locking, and affects every later get call.
         */
        internal fun set(client: NetworkClient) { instance = client }
    }

    /**
     * The config lambda runs once here, against fresh settings. It must run before restClient is
     * built, which reads configuration.
     */
    internal val configuration: NetworkSettings = NetworkSettings().also {
        config.invoke(it)
    }

    @PublishedApi
    internal val restClient: HttpRestClient = HttpRestClient(
        configuration = configuration,
        tokenStore = tokenStore
    )

    /**
     * Invokes HTTP GET request to given URL and tries to parse the result to type [T].
     *
     * @param builder HTTP request builder
     * @param exception in case exception is thrown during the call
     */
    @JvmOverloads
    public suspend inline fun <reified T>get(
        builder: HttpRequestBuilder.() -> Unit,
        noinline exception: (Throwable) -> Unit = {},
    ): T? = try {
        HttpStatement(HttpRequestBuilder().apply(builder), restClient.httpClient).execute().call.body<T?>()
    } catch (c: Throwable) {
        exception(c)
        null
    }

    /**
     * Invokes HTTP GET request to given URL and tries to parse the result as a plain [String].
     *
     * @param builder HTTP request builder
     * @param exception in case exception is thrown during the call
     */
    @JvmOverloads
    public suspend inline fun string(
        builder: HttpRequestBuilder.() -> Unit,
        exception: (Throwable) -> Unit = {},
    ): String? = try {
        HttpStatement(HttpRequestBuilder().apply(builder), restClient.httpClient).execute().call.body<String?>()
    } catch (c: Throwable) {
        exception(c)
        null
    }

    /**
     * Invokes HTTP GET request to given URLs and parses the results on given context.
     *
     * @param context for result scope
     * @param builders HTTP request builder list
     * @param exception in case exception is thrown during the call
     */
    @JvmOverloads
    public suspend inline fun <reified T>batch(
        context: CoroutineContext = Dispatchers.Default,
        builders: List<HttpRequestBuilder.() -> Unit>,
        noinline exception: (Throwable) -> Unit = {},
    ): Flow<T?> = channelFlow {
        // Each builder runs in its own coroutine, so results are emitted in completion order, not
        // list order. A failed request emits null. The flow completes only after every launched
        // request has sent.
        builders.forEach {
            launch {
                send(get<T>(builder = it, exception = exception))
            }
        }
    }.flowOn(context = context)

    /**
     * Provides instance clone with given updates.
     */
    internal fun copy(
        tokenStore: TokenStore? = this.tokenStore,
        configuration: (@NetworkClientDsl NetworkSettings).() -> Unit = this.config,
    ): NetworkClient = NetworkClient(
        tokenStore = tokenStore,
        config = configuration,
    )
}
