package io.gallero.sdk.exceptions.genericdocument

/**
 * The exception when something is wrong with Generic document recognizer configuration
 */
class GenericDocumentRecognizerConfigurationException(message: String) : IllegalArgumentException(message)
