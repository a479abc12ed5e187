package io.gallero.sdk.exceptions.nfc

/**
 * The exception when something is wrong with NFC scanning configuration
 */
class NfcConfigurationException(message: String) : RuntimeException(message)
