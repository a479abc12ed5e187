/*
 * Defines a closed set of Selrira errors that each carry a status string and an event id, with the
 * message built once while the superclass is constructed. Parameterized classes take these values,
 * some also a reason, while singleton objects fix the status alone.
 */
package app.selrira.error

sealed class SelriraError private constructor(
  val errorStatus: String,
  val errorEventId: Int = 0,
  reason: String? = null
) : SelriraException(SelriraErrorFormatter.buildMessage(
  errorStatus,
  errorEventId,
  reason
)) {

  /**
   * The only error type here marked SelriraEventSource; it never takes a reason.
   */
  class ErrorWithEventId(errorStatus: String, errorEventId: Int = 0) : SelriraError(
    errorStatus,
    errorEventId
  ),
    SelriraEventSource

  class ErrorWithReason(
    errorStatus: String,
    errorEventId: Int = 0,
    reason: String? = null
  ) : SelriraError(errorStatus, errorEventId, reason)

  class ErrorWithoutReason(
    errorStatus: String,
    errorEventId: Int = 0
  ) : SelriraError(errorStatus, errorEventId)

  class ErrorWithOptionalReason(
    errorStatus: String,
    errorEventId: Int = 0,
    reason: String? = null
  ) : SelriraError(errorStatus, errorEventId, reason)

  class ErrorWithEventOnly(
    errorStatus: String, errorEventId: Int = 0
  ) : SelriraError(errorStatus, errorEventId)

  /**
   * Objects keep event id 0 and no reason, so their message holds only the status.
   */
  object ActivationCodeExpiredError : SelriraError("ACTIVATION_CODE_EXPIRED")

  object InvalidDeviceError : SelriraError("INVALID_DEVICE")

  object NotReachableError : SelriraError("NOT_REACHABLE")

  /**
   * LockedUserError and UnknownCertificateError are the only objects here that count as
   * SelriraAlert.
   */
  object LockedUserError : SelriraError("LOCKED_USER"), SelriraAlert

  object InvalidUserIdError : SelriraError("INVALID_USER_ID")

  object InvalidPinError : SelriraError("INVALID_PIN")

  object InvalidNewPinFormatError : SelriraError("INVALID_NEW_PIN_FORMAT")

  object PinBlockedError : SelriraError("PIN_BLOCKED")

  object UnknownCertificateError : SelriraError("UNKNOWN_CERTIFICATE"),
    SelriraAlert

  /**
   * buildMessage runs inside the superclass constructor call, so it cannot be an instance method.
   * ("INVALID_PIN", 5, null) gives "Selrira error code: INVALID_PIN, eventId: 5".
   */
  companion object SelriraErrorFormatter {
    private fun buildMessage(errorStatus: String, errorEventId: Int, reason: String?): String {
      var message = "Selrira error code: $errorStatus"
      // Zero is the default and means no event id, so ("NOT_REACHABLE", 0, null) gives just
      // "Selrira error code: NOT_REACHABLE".
      if (errorEventId != 0) {
        message += ", eventId: $errorEventId"
      }
      if (reason != null) {
        message += ", reason: $reason"
      }
      return message
    }
  }
}
