/*
 * Reads passport data over an IsoDep NFC connection. The key's dates are formatted as yyMMdd
 * strings and passed with the document code to an InternalPassportNfcScanner. The outcome is
 * relayed to the caller's callback once the scanner has been cleaned up.
 */
package passport.nfc

import android.nfc.tech.IsoDep
import androidx.annotation.WorkerThread
import javax.inject.Inject
import io.gallero.nfcscanner.passport.InternalPassportNfcScanner
import io.gallero.nfcscanner.passport.PassportNfcData
import io.gallero.nfcscanner.passport.PassportNfcLoadCallback
import io.gallero.nfcscanner.passport.PassportNfcLoadErrorType
import java.text.SimpleDateFormat
import java.util.Locale

class PassportNfcReader @Inject constructor() {

    /**
     * Uses a two-digit year, then month and day, so 15 March 1990 formats as 900315.
     */
    val dateFormat = SimpleDateFormat("yyMMdd", Locale.GERMAN)

    @WorkerThread
    fun readPassport(
        isoDep: IsoDep,
        passportNfcKey: PassportNfcKey,
        callback: PassportNfcLoadCallback
    ) {
        val documentCode = passportNfcKey.documentCode
        val birthdate = dateFormat.format(passportNfcKey.birthDate)
        val expiryDate = dateFormat.format(passportNfcKey.expiryDate)

        val scanner = InternalPassportNfcScanner(isoDep, documentCode, birthdate, expiryDate)
        // Wraps the caller's callback so that clean() runs on the scanner before either the error
        // or the success result is forwarded.
        scanner.extractData(object : PassportNfcLoadCallback {
            override fun onError(nfcLoadErrorType: PassportNfcLoadErrorType) {
                scanner.clean()

                callback.onError(nfcLoadErrorType)
            }

            override fun onSuccess(data: PassportNfcData) {
                scanner.clean()

                callback.onSuccess(data)
            }
        })
    }

}
