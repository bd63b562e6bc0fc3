/*
 * Converts product models, with their nested coordinates, position and discovery data, into public
 * Product values. The list converter and the single-product converter call each other, so
 * possibleProducts nests as deep as the model holds. Nullable nested models stay null instead of
 * being converted.
 */
package com.microblink.recognition.core.internal.mappers

import com.microblink.recognition.core.Coordinates
import com.microblink.recognition.core.EncryptedCoordinates
import com.microblink.recognition.core.Position
import com.microblink.recognition.core.Product
import com.microblink.recognition.core.internal.models.CoordinatesModel
import com.microblink.recognition.core.internal.models.PositionModel
import com.microblink.recognition.core.internal.models.ProductModel
import okio.ByteString.Companion.decodeBase64

internal fun PositionModel.toPosition() = Position {
    shelfIndex(shelfIndex)
    productIndex(productIndex)
}

internal fun CoordinatesModel.toCoordinates() = Coordinates {
    oneX(oneX)
    oneY(oneY)
    twoX(twoX)
    twoY(twoY)
}

internal fun List<ProductModel>.toProducts(): List<Product> {
    return map { it.toProduct() }
}

private fun ProductModel.toProduct() = Product {
    coordinates(coordinates?.toCoordinates())
    position(position?.toPosition())
    upc(upc)
    confidence(confidence)
    productName(productName)
    brand(brand)
    size(size)
    imageUrl(imageUrl)
    sector(sector)
    department(department)
    majorCategory(majorCategory)
    discovery(discovery?.toDiscovery())
    // Recursive call back into the list converter; each alternative product is built the same way,
    // including its own alternatives.
    possibleProducts(possibleProducts?.toProducts())
    // Encrypted coordinates arrive Base64-encoded; they are set only if they decode
    encryptedCoordinates
        ?.decodeBase64()
        ?.let { coordinates(EncryptedCoordinates(it)) }
    backFacing(backFacing)
}
