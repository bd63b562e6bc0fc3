/*
 * Points a URL builder at the RecognitionApi host for the environment and replaces its path with
 * the version-one descriptor, PATH_PRODUCTS and DISCOVERY_SEGMENT.
 */
package com.microblink.recognition.core.internal.services

import com.microblink.recognition.core.internal.Environment
import com.microblink.recognition.core.internal.Version
import io.ktor.http.URLBuilder

internal class StaticDiscoveryUrlConfig(
    val environment: Environment
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, compositeBuilder: URLBuilder) {
        builder.host = RecognitionApi(environment).host
        builder.pathSegments = listOf(Version.ONE.descriptor) + mutableListOf(PATH_PRODUCTS, DISCOVERY_SEGMENT)
    }

}
