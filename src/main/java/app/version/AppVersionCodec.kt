/*
 * Packs a version string like "1.2.300_beta" into six bytes: the first two dotted parts as one
 * byte each, then the third as a four-byte big-endian integer, dropping any suffix after "_".
 */
package app.version

object AppVersionCodec {
    private const val SHIFT_24 = 24
    private const val SHIFT_16 = 16
    private const val SHIFT_8 = 8

    fun encodeVersion(appVersion: String): ByteArray {
        // Strips leading zeros but keeps a final digit, so "007" becomes "7" and "0" stays "0".
        val re = Regex("^0+(?!$)")

        val versionArray = appVersion
            .split("_")[0]
            .split(Regex("\\."))
            .toTypedArray()
        val mainVersion = re.replace(versionArray[0], "").toByte()
        val secondaryVersion = re.replace(versionArray[1], "").toByte()
        val bytesFromInt = re.replace(versionArray[2], "").toLong()
            .intToNetworkByteArray()

        return byteArrayOf(
            mainVersion,
            secondaryVersion,
            bytesFromInt[0],
            bytesFromInt[1],
            bytesFromInt[2],
            bytesFromInt[3]
        )
    }

    /**
     * Keeps the low 32 bits, highest byte first: 300 gives 0, 0, 1, 44.
     */
    private fun Long.intToNetworkByteArray() = byteArrayOf(
        (this ushr SHIFT_24).toByte(),
        (this ushr SHIFT_16).toByte(),
        (this ushr SHIFT_8).toByte(),
        toByte()
    )
}
