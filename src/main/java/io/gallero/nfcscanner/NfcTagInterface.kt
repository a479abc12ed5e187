/*
 * Gives native code a way to exchange raw commands with an ISO-DEP tag. sendCommand always returns
 * a byte array and never lets an IOException escape.
 */
package io.gallero.nfcscanner

import android.nfc.tech.IsoDep
import java.io.IOException
import java.util.Locale

class NfcTagInterface(private val isoDepTag: IsoDep) {
    private fun ByteArray.bytesToHexString(): String {
        return this.joinToString(separator = " ", transform = {
            "0x" + it.toUByte().toString(16)
                .uppercase(Locale.getDefault()).padStart(2, '0')
        })
    }

    // Called from native code
    fun sendCommand(rawCommand: ByteArray): ByteArray {
        // A disconnected tag and a failed transceive both yield the same two zero bytes, so the
        // caller cannot tell these cases apart.
        if (isoDepTag.isConnected == false) {
            return byteArrayOf(0x00.toByte(), 0x00.toByte())
        } else {
            var receivedData: ByteArray

            try {
                receivedData = isoDepTag.transceive(rawCommand)
            } catch (e: IOException) {
                receivedData = byteArrayOf(0x00.toByte(), 0x00.toByte())
            }

            return receivedData
        }
    }
}
