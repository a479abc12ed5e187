package io.gallero.sdk.exceptions.ocr

/**
 * Should be thrown when there is no language pack for the requested language inside blobs.
 */
class LanguageNotFoundException(msg: String) : IllegalArgumentException(msg)
