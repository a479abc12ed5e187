/*
 * Bundles the document code, birth date and expiry date that PassportNfcReader hands to the NFC
 * scanner.
 */
package passport.nfc

import java.util.Date

data class PassportNfcKey(
    val documentCode: String,
    val birthDate: Date,
    val expiryDate: Date
)
