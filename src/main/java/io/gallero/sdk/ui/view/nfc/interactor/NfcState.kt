/*
 * NFC availability states; CheckNfcStateUseCase never emits UNKNOWN.
 */
package io.gallero.sdk.ui.view.nfc.interactor

enum class NfcState {
    UNKNOWN, NO_HARDWARE, DISABLED, READY
}
