/*
 * Unchecked NFC scanning failure; when no message is given, the message is null.
 */
package io.gallero.sdk.exceptions.nfc

class NfcScanningException(message: String? = null) : RuntimeException(message)
