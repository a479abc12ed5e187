/*
 * Turns SDK callbacks into app events: each override first runs the base listener, then pushes a
 * typed SelriraEvent onto eventSubject or plain text onto messageSubject. Config queries from the
 * SDK are answered from fixed constants and the configured path. Login begin and deactivate end
 * overwrite the activated users in the shared SelriraState, and activation begin sets its required
 * flag, so the state follows the SDK's latest report. Callers wait for a given event type through
 * awaitEvent, which fails on alert events.
 */
package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.AstStatus
import com.selrira.midapp.ast.api.enums.ConfigKey
import com.selrira.midapp.ast.api.enums.HostDeviceType
import com.selrira.midapp.ast.api.enums.Severity
import io.reactivex.subjects.Subject

/**
 * selriraState is only handed to the base listener; the overrides below reach it through the
 * inherited member.
 */
class SdkEventListener(
    private val eventSubject: Subject<SelriraEvent>,
    private val messageSubject: Subject<String>,
    private val sdkConfigPath: String,
    selriraState: SelriraState
) : BaseSelriraListener(selriraState) {
    override fun getAppConfigParameter(
        parameter: ConfigKey
    ): Any {
        super.getAppConfigParameter(parameter)
        // The value is selected by the position of the requested parameter
        return when (parameter.ordinal) {
            // Ordinals tie this mapping to the declaration order of ConfigKey; any parameter not listed
            // here gets an empty string.
            3 -> LOG_TYPE
            1 -> sdkConfigPath
            13 -> ID_DOMAIN
            4 -> ALERT_TIMEOUT_VALUE
            8, 9, 14 -> false
            5, 6 -> 5
            else -> return DEFAULT_VALUE
        }
    }

    override fun onSetPropertyBegin(deviceType: HostDeviceType, astStatus: AstStatus) {
        super.onSetPropertyBegin(deviceType, astStatus)
        eventSubject.onNext(
            PropertySetState(
                SelriraEvent.EventType.PROPERTY_SET_START, deviceType, astStatus
            )
        )
    }

    override fun onAlert(
        deviceType: HostDeviceType,
        errorCode: Int,
        errorEventId: Int
    ) {
        super.onAlert(deviceType, errorCode, errorEventId)
        // awaitEvent maps AlertState to an error, so this ends any pending wait with a failure,
        // whatever event type that wait is for.
        eventSubject.onNext(AlertState(SelriraEvent.EventType.ALERT_ERROR, errorCode, errorEventId))
    }

    override fun onDisplayMessage(
        deviceType: HostDeviceType,
        displayData: String,
        messageType: Severity
    ) {
        super.onDisplayMessage(deviceType, displayData, messageType)
        // Only the text goes on; device type and severity are dropped. The factory backs
        // messageSubject with a PublishSubject, so text sent before a subscriber exists is lost.
        messageSubject.onNext(displayData)
    }

    override fun onLoginEnd(
        deviceType: HostDeviceType,
        status: AstStatus,
        otpState: String?,
        userId: String?,
        errorCode: Int,
        errorEventId: Int
    ) {
        super.onLoginEnd(deviceType, status, otpState, userId, errorCode, errorEventId)
        // The userId reported by the SDK is not put into the event.
        eventSubject.onNext(LoginState(SelriraEvent.EventType.LOGIN_END, status, otpState, errorCode, errorEventId))
    }

    override fun onDeactivateEnd(status: AstStatus, userIdList: MutableList<String>) {
        super.onDeactivateEnd(status, userIdList)
        // The SDK's list is stored as is, not copied, so later changes to that list show in the
        // state.
        selriraState.activatedUsers = userIdList
        eventSubject.onNext(
            DeactivateState(
                SelriraEvent.EventType.DEACTIVATE_END,
                status
            )
        )
    }

    override fun onPinChangeEnd(
        deviceType: HostDeviceType,
        status: AstStatus,
        errorEventId: Int
    ) {
        super.onPinChangeEnd(deviceType, status, errorEventId)
        eventSubject.onNext(
            PinChangeState(
                SelriraEvent.EventType.PIN_CHANGE_END,
                status,
                errorEventId
            )
        )
    }

    override fun onSetPropertyEnd(
        deviceType: HostDeviceType,
        status: AstStatus,
        statusDescription: Int,
        errorEventId: Int
    ) {
        super.onSetPropertyEnd(deviceType, status, statusDescription, errorEventId)
        eventSubject.onNext(
            PropertySetState(
                SelriraEvent.EventType.PROPERTY_SET_END,
                deviceType,
                status,
                statusDescription,
                errorEventId
            )
        )
    }

    override fun onActivationBegin(deviceType: HostDeviceType) {
        super.onActivationBegin(deviceType)
        eventSubject.onNext(ActivationState(SelriraEvent.EventType.ACTIVATION_START))
        // The flag is set after onNext, so a subscriber that reads it synchronously while handling
        // ACTIVATION_START still sees the earlier value.
        selriraState.activationOfDeviceOrAppRequired = true
    }

    override fun onLoginBegin(
        deviceType: HostDeviceType,
        userIdList: MutableList<String>
    ) {
        super.onLoginBegin(deviceType, userIdList)
        selriraState.activatedUsers = userIdList
        // True only when a userId is set and is in the new list: userId "a" with ["a","b"] gives
        // true, while a null userId gives false.
        val isActivatedUser = selriraState.userId?.let {
            selriraState.activatedUsers?.contains(it) == true
        } ?: false
        if (isActivatedUser) {
            eventSubject.onNext(LoginState(SelriraEvent.EventType.LOGIN_START))
        } else {
            // Still a LoginState, but awaitEvent matches on event type only, so a wait for
            // ACTIVATION_START resolves here as well as from onActivationBegin.
            eventSubject.onNext(LoginState(SelriraEvent.EventType.ACTIVATION_START))
        }
    }

    override fun onPinChangeBegin(deviceType: HostDeviceType, status: AstStatus) {
        super.onPinChangeBegin(deviceType, status)
        eventSubject.onNext(
            PinChangeState(
                SelriraEvent.EventType.PIN_CHANGE_REQUEST_START,
                status
            )
        )
    }

    override fun onActivationEnd(deviceType: HostDeviceType, status: AstStatus) {
        super.onActivationEnd(deviceType, status)
        eventSubject.onNext(ActivationState(SelriraEvent.EventType.ACTIVATION_END, status))
    }

    companion object {
        private const val LOG_TYPE = "software"
        private const val ID_DOMAIN = ".*"
        private const val ALERT_TIMEOUT_VALUE = 30
        private const val DEFAULT_VALUE = ""
    }
}
