package app.selrira.error

/**
 * The private constructor keeps all subclasses nested here. For example, subsystem 3 and code 17
 * give the message "Selrira alert state: 3:17".
 */
sealed class SelriraAlertState private constructor(
  subSystem: Int,
  errorCode: Int
) : SelriraException("Selrira alert state: $subSystem:$errorCode") {

  class PinAlertState(subSystem: Int, errorCode: Int) : SelriraAlertState(
    subSystem,
    errorCode
  ),
    SelriraAlert

  class UpdateAlertState(subSystem: Int, errorCode: Int) : SelriraAlertState(
    subSystem,
    errorCode
  )

  class TerminalAlertState(subSystem: Int, errorCode: Int) :
    SelriraAlertState(subSystem, errorCode),
    SelriraAlert

  class TokenAlertState(subSystem: Int, errorCode: Int) : SelriraAlertState(
    subSystem,
    errorCode
  ),
    SelriraAlert

  /**
   * This implements SelriraEventSource instead of SelriraAlert, so isSelriraAlert returns false for it.
   */
  class ReaderAlertState(subSystem: Int, errorCode: Int) :
    SelriraAlertState(subSystem, errorCode),
    SelriraEventSource

  class CardAlertState(subSystem: Int, errorCode: Int) : SelriraAlertState(
    subSystem,
    errorCode
  ),
    SelriraAlert

  class NetworkAlertState(subSystem: Int, errorCode: Int) : SelriraAlertState(
    subSystem,
    errorCode
  )

  class SessionAlertState(subSystem: Int, errorCode: Int) : SelriraAlertState(
    subSystem,
    errorCode
  )
}
