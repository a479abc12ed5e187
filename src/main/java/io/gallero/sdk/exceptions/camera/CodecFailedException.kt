/*
 * Checked codec error tagged ENCODE_FAILED, DECODE_FAILED or UNKNOWN; the one-argument constructor
 * keeps UNKNOWN, and only the constructors set the tag.
 */
package io.gallero.sdk.exceptions.camera

class CodecFailedException : Exception {

    enum class FailureType { ENCODE_FAILED, DECODE_FAILED, UNKNOWN }

    var failureType: FailureType = FailureType.UNKNOWN
        private set

    constructor(message: String?) : super(message)

    constructor(message: String?, failureType: FailureType) : super(message) {
        this.failureType = failureType
    }
}
