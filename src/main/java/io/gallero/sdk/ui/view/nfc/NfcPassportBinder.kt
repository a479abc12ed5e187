/*
 * Defines the contract between a passport NFC view and its view model: the model starts the
 * camera, reports whether back is handled, and exposes flows of keys, interaction states and
 * screen states for the bound view.
 */
package io.gallero.sdk.ui.view.nfc

import io.gallero.sdk.ui.view.nfc.interactor.NfcState
import kotlinx.coroutines.flow.Flow
import passport.nfc.PassportNfcKey

interface NfcPassportBinder {
    enum class NfcPassportState {
        MRZ,
        NFC_READY,
        LOADING_DATA,
        AUTH_ERROR,
        ERROR
    }

    interface NfcPassportViewModel {
        fun startCamera()

        fun observeResults(): Flow<PassportNfcKey>

        fun canGoBack(): Boolean

        fun observeInteractions(): Flow<NfcState>

        fun observeState(): Flow<NfcPassportState>
    }

    fun bindViewModel(viewModel: NfcPassportViewModel)
}
