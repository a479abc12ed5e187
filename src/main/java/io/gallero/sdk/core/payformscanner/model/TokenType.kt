package io.gallero.sdk.core.payformscanner.model

/**
 * Fields of a German bank transfer form that the pay form recognizer reads.
 */
enum class TokenType {
    RECEIVER,
    IBAN,
    BIC,
    AMOUNT,
    REFERENCE,
    UNKNOWN,
}
