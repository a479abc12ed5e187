/*
 * Receives passport read results: extracted data on success, otherwise an error type.
 */
package io.gallero.nfcscanner.passport

interface PassportNfcLoadCallback {
    fun onSuccess(data: PassportNfcData)
    fun onError(errorType: PassportNfcLoadErrorType)
}
