package com.microblink.recognition.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a product in an image source.
 *
 * @param coordinates Exact coordinates of the product.
 * @param position Position of the coordinates.
 * @param upc          The UPC or EAN code of the product.
 * @param confidence   The confidence that this UPC or EAN matches the item on the shelf.
 * @param productName  The name of the product.
 * @param brand        The brand of the product.
 * @param size         The amount or size of the item.
 * @param imageUrl Image url.
 * @param sector The sector this product belongs to such as "groceries".
 * @param department The department this product belongs to such as "beverages".
 * @param majorCategory The major category this product belongs to such as "soda".
 * @param discovery Discovery information for the product.
 * @param possibleProducts Other products that could be potential matches to the item found in the image.
 * @param encryptedCoordinates Encrypted coordinates of the product.
 * @param backFacing Boolean representing back facing states for a product.
 */
@Parcelize
public class Product(
    @get:JvmName("coordinates")
    public val coordinates: Coordinates? = null,
    @get:JvmName("position")
    public val position: Position? = null,
    @get:JvmName("upc")
    public val upc: String? = null,
    @get:JvmName("confidence")
    public val confidence: Float? = null,
    @get:JvmName("productName")
    public val productName: String? = null,
    @get:JvmName("brand")
    public val brand: String? = null,
    @get:JvmName("size")
    public val size: String? = null,
    @get:JvmName("imageUrl")
    public val imageUrl: String? = null,
    @get:JvmName("sector")
    public val sector: String? = null,
    @get:JvmName("department")
    public val department: String? = null,
    @get:JvmName("majorCategory")
    public val majorCategory: String? = null,
    @get:JvmName("discovery")
    public val discovery: Discovery? = null,
    @get:JvmName("possibleProducts")
    public val possibleProducts: List<Product>? = null,
    @get:JvmName("encryptedCoordinates")
    public val encryptedCoordinates: EncryptedCoordinates? = null,
    @get:JvmName("backFacing")
    public val backFacing: Boolean? = null,
) : Parcelable {
    /**
     * Not a data class, so this hand-written copy stands in for the generated one. Every field
     * defaults to the current value, and possibleProducts is passed on as the same list reference.
     */
    internal fun copy(
        coordinates: Coordinates? = this.coordinates,
        position: Position? = this.position,
        upc: String? = this.upc,
        confidence: Float? = this.confidence,
        productName: String? = this.productName,
        brand: String? = this.brand,
        size: String? = this.size,
        imageUrl: String? = this.imageUrl,
        sector: String? = this.sector,
        department: String? = this.department,
        majorCategory: String? = this.majorCategory,
        discovery: Discovery? = this.discovery,
        possibleProducts: List<Product>? = this.possibleProducts,
        encryptedCoordinates: EncryptedCoordinates? = this.encryptedCoordinates,
        backFacing: Boolean? = this.backFacing,
    ): Product = Product(
        coordinates,
        position,
        upc,
        confidence,
        productName,
        brand,
        size,
        imageUrl,
        sector,
        department,
        majorCategory,
        discovery,
        possibleProducts,
        encryptedCoordinates,
        backFacing,
    )

    /**
     * Identity is upc, productName and brand only. Two products at different coordinates or with
     * different confidence are equal, so sets and distinct() keep just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Product

        // Null equals null here, so two products missing all three fields compare equal.
        if (upc != other.upc) return false
        if (productName != other.productName) return false
        if (brand != other.brand) return false

        return true
    }

    /**
     * Must hash exactly the fields equals compares, or equal products land in different hash
     * buckets. A null field adds 0, so a product with all three null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = upc?.hashCode() ?: 0
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, including those equals ignores, so two equal products may print
     * differently.
     */
    override fun toString(): String {
        return "Product(coordinates=$coordinates, " +
            "position=$position, " +
            "upc=$upc, " +
            "confidence=$confidence, " +
            "productName=$productName, " +
            "brand=$brand, " +
            "size=$size, " +
            "imageUrl=$imageUrl, " +
            "sector=$sector, " +
            "department=$department, " +
            "majorCategory=$majorCategory, " +
            "discovery=$discovery, " +
            "possibleProducts=$possibleProducts, " +
            "encryptedCoordinates=$encryptedCoordinates, " +
            "backFacing=$backFacing)"
    }

    /**
     * Every field starts null, and any setter not called leaves its field null in the built
     * Product.
     */
    public class Builder {
        private var coordinates: Coordinates? = null
        private var position: Position? = null
        private var upc: String? = null
        private var confidence: Float? = null
        private var productName: String? = null
        private var brand: String? = null
        private var size: String? = null
        private var imageUrl: String? = null
        private var sector: String? = null
        private var department: String? = null
        private var majorCategory: String? = null
        private var discovery: Discovery? = null
        private var possibleProducts: List<Product>? = null
        private var encryptedCoordinates: EncryptedCoordinates? = null
        private var backFacing: Boolean? = null

        public fun coordinates(coordinates: Coordinates?): Builder = apply { this.coordinates = coordinates }

        /**
         * This overload fills encryptedCoordinates, not coordinates, and no setter has that name.
         * A bare null matches both overloads, so it must be typed to compile.
         */
        public fun coordinates(coordinates: EncryptedCoordinates?): Builder = apply {
            this.encryptedCoordinates = coordinates
        }

        public fun position(position: Position?): Builder = apply { this.position = position }

        public fun upc(upc: String?): Builder = apply { this.upc = upc }

        public fun confidence(confidence: Float?): Builder = apply { this.confidence = confidence }

        public fun productName(productName: String?): Builder = apply { this.productName = productName }

        public fun brand(brand: String?): Builder = apply { this.brand = brand }

        public fun size(size: String?): Builder = apply { this.size = size }

        public fun imageUrl(imageUrl: String?): Builder = apply { this.imageUrl = imageUrl }

        public fun sector(sector: String?): Builder = apply { this.sector = sector }

        public fun department(department: String?): Builder = apply { this.department = department }

        public fun majorCategory(majorCategory: String?): Builder = apply { this.majorCategory = majorCategory }

        public fun discovery(discovery: Discovery?): Builder = apply { this.discovery = discovery }

        /**
         * Stored as given, so later changes to a mutable list passed here show through in the
         * built product.
         */
        public fun possibleProducts(possibleProducts: List<Product>?): Builder = apply {
            this.possibleProducts = possibleProducts
        }

        public fun backFacing(backFacing: Boolean?): Builder = apply { this.backFacing = backFacing }

        /**
         * Each call makes a new Product from the current state, so one builder can produce several
         * products.
         */
        public fun build(): Product = Product(
            coordinates,
            position,
            upc,
            confidence,
            productName,
            brand,
            size,
            imageUrl,
            sector,
            department,
            majorCategory,
            discovery,
            possibleProducts,
            encryptedCoordinates,
            backFacing,
        )
    }
}
