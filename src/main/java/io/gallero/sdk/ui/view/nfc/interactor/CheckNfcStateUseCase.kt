/*
 * Reports the device's NFC status once, as a single-value Flow. The possible results are no
 * adapter, disabled, or ready.
 */
package io.gallero.sdk.ui.view.nfc.interactor

import android.content.Context
import android.nfc.NfcAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class CheckNfcStateUseCase @Inject constructor(private val context: Context) {

    fun checkNfcState(): Flow<NfcState> = flow {
        val state = when (val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)) {
            // getDefaultAdapter returns null when the device has no NFC hardware.
            null -> NfcState.NO_HARDWARE
            else -> if (nfcAdapter.isEnabled) NfcState.READY else NfcState.DISABLED
        }
        emit(state)
    }.take(1)
}
