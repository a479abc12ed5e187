/*
 * Reads a passport chip over IsoDep and emits the loaded data once as a Flow. The reader's
 * callback is bridged into the flow with suspendCoroutine, so the collector suspends until one
 * callback fires. Both reader errors and incomplete results reach the collector as
 * NfcLoadException thrown through the flow.
 */
package io.gallero.sdk.ui.view.nfc.interactor

import android.nfc.Tag
import android.nfc.tech.IsoDep
import io.gallero.nfcscanner.passport.PassportNfcData
import io.gallero.nfcscanner.passport.PassportNfcLoadCallback
import io.gallero.nfcscanner.passport.PassportNfcLoadErrorType
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import passport.nfc.PassportNfcKey
import passport.nfc.PassportNfcReader

class ProcessNfcTagUseCase @Inject constructor(
    private val passportNfcScanner: PassportNfcReader
) {

    fun extract(
        tag: Tag,
        key: PassportNfcKey
    ): Flow<PassportNfcData> = flow {
        val isoDep = IsoDep.get(tag)
        isoDep.connect()
        // A connect that leaves the channel closed is reported as an I/O error before any read is
        // attempted.
        if (!isoDep.isConnected) {
            throw NfcLoadException(PassportNfcLoadErrorType.IO_ERROR)
        }

        // suspendCoroutine allows only one resume, so a second callback invocation would throw.
        val data = suspendCoroutine<PassportNfcData> { continuation ->
            passportNfcScanner.readPassport(isoDep, key,
                object : PassportNfcLoadCallback {
                    override fun onError(nfcLoadErrorType: PassportNfcLoadErrorType) {
                        continuation.resumeWithException(NfcLoadException(nfcLoadErrorType))
                    }

                    override fun onSuccess(data: PassportNfcData) {
                        // A success without both DG1 and DG2 is treated as a group-load failure,
                        // so emitted data always has both groups.
                        if (data.dg1Data != null && data.dg2Data != null) {
                            continuation.resume(data)
                        } else {
                            continuation.resumeWithException(
                                NfcLoadException(PassportNfcLoadErrorType.LOAD_GROUPS_FAIL)
                            )
                        }
                    }

                }
            )
        }

        emit(data)
    }.take(1)

}
