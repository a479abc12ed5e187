/*
 * Reads passport data over NFC through a native scanner built in the constructor. The scanner
 * receives the passport number, birth date, expiry date, and an NfcTagInterface over the same tag,
 * which it calls to send commands. Call extractData for results, then clean to free the native
 * instance; no finalizer frees it.
 */
package io.gallero.nfcscanner.passport

import android.nfc.tech.IsoDep
import io.gallero.core.NativeWrapper
import io.gallero.nfcscanner.NfcTagInterface

@NativeWrapper
class InternalPassportNfcScanner(
    private val isoDepTag: IsoDep,
    private val passportNumber: String,
    private val birthdate: String,
    private val expiryDate: String
) {
    private val nfcTagInterface = NfcTagInterface(isoDepTag)
    /**
     * Must stay below nfcTagInterface: Kotlin initializes properties in declaration order, so
     * moving this line up would pass null into ctorNative.
     */
    private val nativeHandle =
        ctorNative(passportNumber, birthdate, expiryDate, nfcTagInterface)

    fun extractData(nfcLoadCallback: PassportNfcLoadCallback) {
        // Reports IO_ERROR through the callback without touching native code when the tag is not
        // connected.
        if (isoDepTag.isConnected == false) {
            nfcLoadCallback.onError(PassportNfcLoadErrorType.IO_ERROR)
        } else {
            extractDataNative(nativeHandle, nfcLoadCallback)
        }
    }

    fun clean() {
        dtorNative(nativeHandle)
    }

    private external fun ctorNative(
        passportNumber: String,
        birthdate: String,
        expiryDate: String,
        jniInterface: NfcTagInterface
    ): Long
    private external fun dtorNative(nativeHandle: Long)
    private external fun extractDataNative(nativeHandle: Long, passportNfcLoadCallback: PassportNfcLoadCallback)
}
