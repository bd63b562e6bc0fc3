/*
 * STAND-IN for the recognition backend, which this project can't have. It is a Ktor MockEngine,
 * handed to the SDK through NetworkSettings.engine, that answers the three endpoints the SDK calls
 * from what each request carries: it registers devices and issues tokens, opens sessions, and
 * answers a shelf search with the products of catalogue.json beside it. It does not recognise the
 * image; it reads the image part and the form fields and reflects them in its answer.
 */
package com.microblink.recognition.stubs

import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class RecognitionServerStandIn(
    private val catalogue: JsonObject = Json.parseToJsonElement(
        RecognitionServerStandIn::class.java.getResource("catalogue.json")!!.readText()
    ).jsonObject
) {
    /** Every registration, in order: the licence key and device id it carried. */
    val registrations = mutableListOf<Pair<String, String>>()

    /** Every shelf search, in order: its form fields and the image part's content type and size. */
    val searches = mutableListOf<Search>()

    class Search(val fields: Map<String, String>, val imageType: String?, val imageBytes: Int)

    private val validTokens = mutableSetOf<String>()
    private var counter = 0

    val engine = MockEngine { request -> answer(request) }

    /** Forgets every token it issued, as the server does when they expire. */
    fun expireTokens() = validTokens.clear()

    private suspend fun MockRequestHandleScope.answer(request: HttpRequestData): HttpResponseData =
        when (request.url.encodedPath.trimEnd('/')) {
            "/v1/devices" -> register(request)
            "/v1/sessions" -> authorized(request) { json(buildJsonObject {
                put("success", true)
                put("session", buildJsonObject { put("session_id", "session-${++counter}") })
            }) }
            "/v1/products/static_discovery" -> authorized(request) { search(request) }
            else -> json(error("no such endpoint"), HttpStatusCode.NotFound)
        }

    private suspend fun MockRequestHandleScope.register(request: HttpRequestData): HttpResponseData {
        val device = Json.parseToJsonElement(request.body.toByteArray().decodeToString())
            .jsonObject["device"]?.jsonObject
        val licence = device?.get("license_key")?.jsonPrimitive?.content.orEmpty()
        if (licence.isEmpty()) return json(error("license_key is required"), HttpStatusCode.Forbidden)
        val id = ++counter
        registrations += licence to device?.get("idfv")?.jsonPrimitive?.content.orEmpty()
        val token = "token-$id".also { validTokens += it }
        return json(buildJsonObject {
            put("status", 200)
            put("device", buildJsonObject {
                put("id", id)
                device?.forEach { (key, value) -> if (key != "license_key" && key != "idfv") put(key, value) }
            })
            put("auth_response", buildJsonObject {
                put("auth_token", token)
                put("refresh_token", "refresh-$id")
            })
        })
    }

    private suspend fun MockRequestHandleScope.authorized(
        request: HttpRequestData,
        answer: suspend MockRequestHandleScope.() -> HttpResponseData
    ): HttpResponseData {
        val token = request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")
        return if (token in validTokens) answer() else json(error("invalid token"), HttpStatusCode.Unauthorized)
    }

    private suspend fun MockRequestHandleScope.search(request: HttpRequestData): HttpResponseData {
        val type = request.body.contentType ?: ContentType.parse(request.headers[HttpHeaders.ContentType].orEmpty())
        val parts = multipart(request.body.toByteArray(), type.parameter("boundary").orEmpty())
        val image = parts.firstOrNull { it.name == "full_shelf_image" }
            ?: return json(error("full_shelf_image is required"), HttpStatusCode.BadRequest)
        val fields = parts.filter { it !== image }.associate { it.name to it.body.decodeToString() }
        searches += Search(fields, image.type, image.body.size)
        val feature = { name: String -> fields["features[$name]"] == "true" }
        val products = catalogue["products"]!!.jsonArray.map { product ->
            JsonObject(product.jsonObject.mapValues { (key, value) ->
                if (key == "discovery") discovery(value.jsonObject, feature) else value
            })
        }
        // Store detection is on when the request carries its units; a location gives the distance.
        val storeDetection = fields["location[units]"]?.let { units ->
            store(fields["location[lat]"]?.toDouble(), fields["location[long]"]?.toDouble(), units)
        }
        return json(buildJsonObject {
            put("success", true)
            put("country_code", fields["country_code"])
            put("products", JsonArray(products))
            if (feature("promotions")) put("promotions", catalogue["promotions"]!!)
            put("session", buildJsonObject {
                put("session_id", fields["session[id]"] ?: "session-${++counter}")
                put("frame_id", "frame-${++counter}")
            })
            storeDetection?.let { put("store_detection", buildJsonObject { put("store", it) }) }
        })
    }

    /** Keeps only the discovery parts the request asked for. */
    private fun discovery(discovery: JsonObject, feature: (String) -> Boolean) = JsonObject(
        discovery.filterKeys { key -> (key != "reviews" || feature("reviews")) && (key != "dietary" || feature("dietary")) }
    )

    /** The catalogue's store, with its great-circle distance from the given location, if any. */
    private fun store(latitude: Double?, longitude: Double?, units: String): JsonObject {
        val store = catalogue["store"]!!.jsonObject
        if (latitude == null || longitude == null) return store
        val storeLatitude = store["latitude"]!!.jsonPrimitive.content.toDouble()
        val storeLongitude = store["longitude"]!!.jsonPrimitive.content.toDouble()
        val a = sin(Math.toRadians(storeLatitude - latitude) / 2).pow(2) +
            cos(Math.toRadians(latitude)) * cos(Math.toRadians(storeLatitude)) *
            sin(Math.toRadians(storeLongitude - longitude) / 2).pow(2)
        val kilometres = 2 * 6371.0 * asin(sqrt(a))
        val distance = if (units == "km") kilometres else kilometres / 1.609344
        return JsonObject(store + mapOf("distance" to JsonPrimitive(distance), "units" to JsonPrimitive(units)))
    }

    private class Part(val name: String, val type: String?, val body: ByteArray)

    /** Splits a multipart/form-data body into its named parts. */
    private fun multipart(body: ByteArray, boundary: String): List<Part> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { section ->
            val head = section.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = section.substring(0, head).lines().filter { it.contains(':') }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val name = Regex("name=\"?([^\";]+)\"?").find(headers["content-disposition"].orEmpty())
                ?.groupValues?.get(1) ?: return@mapNotNull null
            val content = section.substring(head + 4).removeSuffix("\r\n")
            Part(name, headers["content-type"], content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun error(message: String) = buildJsonObject {
        put("success", false)
        put("errors", JsonArray(listOf(JsonPrimitive(message))))
    }

    private fun MockRequestHandleScope.json(body: JsonElement, status: HttpStatusCode = HttpStatusCode.OK) =
        respond(body.toString(), status, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
}
