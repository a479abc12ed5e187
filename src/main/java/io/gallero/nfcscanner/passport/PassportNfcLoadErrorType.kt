package io.gallero.nfcscanner.passport

/**
 * Why reading an electronic passport over NFC failed.
 */
enum class PassportNfcLoadErrorType {
    /** The chip did not accept the access key made from the MRZ data. */
    AUTHENTICATE_FAIL,

    /** The connection to the chip broke off. */
    IO_ERROR,

    /** The licence does not include passport reading. */
    LICENSE_ERROR,

    /** The data groups could not be read. */
    LOAD_GROUPS_FAIL,
}
