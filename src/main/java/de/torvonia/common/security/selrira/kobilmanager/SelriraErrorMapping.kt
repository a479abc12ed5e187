/*
 * Turns Selrira status values and alert states into SelriraException instances. toErrorEvent
 * groups AstStatus values by error kind. The kinds that take arguments receive the status name and
 * the caller's event id, while the fixed errors ignore both. toHttpErrorEvent chooses an alert
 * type from the pair of subsystem and error code, and ReaderAlertState is the fallback for every
 * unmatched combination.
 */
package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.AstStatus
import com.selrira.midapp.ast.api.enums.AstStatus.*
import app.selrira.error.SelriraAlertState
import app.selrira.error.SelriraError
import app.selrira.error.SelriraException

/**
 * Maps each status to an exception; unlisted statuses become ErrorWithEventId with name and id.
 */
fun AstStatus.toErrorEvent(errorEventId: Int): SelriraException {
    return when (this) {
        NOT_SUSPENDED,
        UNINITIALIZED,
        ALREADY_INITIALIZED,
        LOGIN_REQUIRED,
        -> SelriraError.ErrorWithOptionalReason(name, errorEventId)

        UPDATE_NECESSARY,
        REGISTER_APP,
        UNKNOWN_VERSION,
        -> SelriraError.ErrorWithoutReason(name, errorEventId)

        INTERNAL_ERROR,
        INVALID_STATE,
        DEVICE_NOT_FOUND,
        MISMATCHED_USER,
        -> SelriraError.ErrorWithReason(name, errorEventId)

        // WRONG_CREDENTIALS further down maps to the same ErrorWithEventOnly type, so changing
        // either status means checking the other.
        INVALID_ACTIVATION_CODE -> SelriraError.ErrorWithEventOnly(name, errorEventId)

        // InvalidDeviceError and the other fixed errors below carry neither the status name nor
        // errorEventId.
        INVALID_DEVICE -> SelriraError.InvalidDeviceError

        INVALID_USER_ID -> SelriraError.InvalidUserIdError

        LOCKED_USER -> SelriraError.LockedUserError

        UNKNOWN_CERTIFICATE -> SelriraError.UnknownCertificateError

        PIN_BLOCKED -> SelriraError.PinBlockedError

        INVALID_PIN -> SelriraError.InvalidPinError

        INVALID_NEW_PIN_FORMAT -> SelriraError.InvalidNewPinFormatError

        ACTIVATION_CODE_EXPIRED -> SelriraError.ActivationCodeExpiredError

        WRONG_CREDENTIALS -> SelriraError.ErrorWithEventOnly(name, errorEventId)

        NOT_REACHABLE -> SelriraError.NotReachableError

        else -> SelriraError.ErrorWithEventId(name, errorEventId)
    }
}

fun AlertState.toHttpErrorEvent(): SelriraException {
    // For example, subSystem 300 with errorCode 6 gives UpdateAlertState, but errorCode 6 under
    // 500 gives TerminalAlertState, so an error code has no meaning without its subsystem.
    return when (subSystem) {
        300 ->
            when (errorCode) {
                6 -> SelriraAlertState.UpdateAlertState(
                    subSystem,
                    errorCode,
                )

                else -> SelriraAlertState.ReaderAlertState(
                    subSystem,
                    errorCode,
                )
            }

        // Under 500, the codes 6, 25, 29, 30, 31 and 33 each select their own alert type. For
        // example, 29 becomes PinAlertState, while 32 falls back to ReaderAlertState.
        500 ->
            when (errorCode) {
                6 -> SelriraAlertState.TerminalAlertState(
                    subSystem,
                    errorCode,
                )

                25 -> SelriraAlertState.SessionAlertState(
                    subSystem,
                    errorCode,
                )

                29 -> SelriraAlertState.PinAlertState(
                    subSystem,
                    errorCode,
                )

                30 -> SelriraAlertState.TokenAlertState(
                    subSystem,
                    errorCode,
                )

                31 -> SelriraAlertState.CardAlertState(
                    subSystem,
                    errorCode,
                )

                33 -> SelriraAlertState.NetworkAlertState(
                    subSystem,
                    errorCode,
                )

                else -> SelriraAlertState.ReaderAlertState(
                    subSystem,
                    errorCode,
                )
            }

        else -> SelriraAlertState.ReaderAlertState(subSystem, errorCode)
    }
}
