package io.gallero.sdk.barcode.entity

/**
 * Checksum algorithms of MSI Plessey barcodes.
 */
enum class MSIPlesseyChecksumAlgorithm {
    Mod10,
}
