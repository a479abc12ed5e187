/*
 * Carries a passport NFC load error type as a throwable exception.
 */
package io.gallero.sdk.ui.view.nfc.interactor

import io.gallero.nfcscanner.passport.PassportNfcLoadErrorType

class NfcLoadException(val errorType: PassportNfcLoadErrorType) : Exception(errorType.toString())
