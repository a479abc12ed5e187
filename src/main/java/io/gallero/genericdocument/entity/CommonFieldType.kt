package io.gallero.genericdocument.entity

/**
 * Field kinds that several document types share.
 */
enum class CommonFieldType {
    Photo,
    Signature,
}
