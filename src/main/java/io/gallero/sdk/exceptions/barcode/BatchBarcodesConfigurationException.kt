package io.gallero.sdk.exceptions.barcode

/**
 * The exception when something is wrong with batch barcode scanning configuration
 */
class BatchBarcodesConfigurationException(message: String) : RuntimeException(message)
