package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.c_2
import com.selrira.midapp.ast.api.enums.d_2
import com.selrira.midapp.ast.api.enums.f_2
import com.selrira.midapp.ast.api.enums.g_2
import com.selrira.midapp.ast.api.enums.h_2
import com.selrira.midapp.ast.api.enums.j_2
import com.selrira.midapp.ast.api.enums.k_2
import com.selrira.midapp.ast.api.enums.p_2
import com.selrira.midapp.ast.api.enums.q_2
import com.selrira.midapp.ast.api.enums.s_2
import com.selrira.midapp.ast.api.enums.t_2
import com.selrira.midapp.ast.api.enums.u_2
import com.selrira.midapp.ast.api.enums.v_2
import com.selrira.midapp.ast.api.enums.y_2
import listener.ConfigStore
import timber.log.Timber

/**
 * Every callback that receives a device type, except onCertificateDataAvailable, first stores it
 * in selriraState.lastDeviceType. The field therefore holds the type from the most recent such
 * callback. Callbacks without one leave it untouched. Subclasses that override these without
 * calling super stop that tracking.
 */
abstract class BaseSelriraListener(val selriraState: SelriraState) : ConfigStore {
    /**
     * Answers Unit for every parameter key; nothing is looked up. Subclasses override this to
     * return real values.
     */
    override fun getAppConfigParameter(parameter: d_2): Any {
        Timber.u("getAppConfigParameter: $parameter")
        return Unit
    }

    override fun onTransactionBegin(
        deviceType: j_2,
        displayData: String,
        confirmationType: f_2,
    ) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onTransactionBegin: $deviceType, $displayData, $confirmationType")
    }

    override fun onDisconnectHwDeviceEnd(status: v_2) {
        Timber.u("onDisconnectHwDeviceEnd: $status")
    }

    override fun onBusyEnd() {
        Timber.u("onBusyEnd")
    }

    override fun onSetPropertyBegin(deviceType: j_2, status: v_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onSetPropertyBegin: $status")
    }

    override fun onAlert(deviceType: j_2, alertCode: Int, alertSubCode: Int) {
        selriraState.lastDeviceType = deviceType
        Timber.d("onAlert: $alertCode, $alertSubCode")
        // Only this exact code pair gets the second message naming sdk_config.xml; any other pair
        // gets the first message alone.
        if (alertCode == 32 && alertSubCode == 22){
            Timber.d("onAlert: The sdk_config.xml might be broken! One entry or signature is faulty")
        }
    }

    override fun onTransportPinEnd(status: v_2) {
        Timber.u("onTransportPinEnd: $status")
    }

    override fun onDisplayMessage(
        deviceType: j_2,
        displayData: String,
        messageType: p_2,
    ) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onDisplayMessage: $deviceType, $displayData, $messageType")
    }

    override fun onRegisterOfflineFunctionsEnd(status: v_2) {
        Timber.u("onRegisterOfflineFunctionsEnd: $status")
    }

    override fun onBusyBegin() {
        Timber.u("onBusyBegin")
    }

    override fun onInfoHardwareTransactionBegin() {
        Timber.u("onInfoHardwareTransactionBegin")
    }

    override fun onTransactionBlockBegin(deviceType: j_2, transactionId: Int) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onTransactionBlockBegin: $deviceType, $transactionId")
    }

    override fun onTransactionBlockEnd(deviceType: j_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onTransactionBlockEnd: $deviceType")
    }

    override fun onInfoHardwareTransactionEnd() {
        Timber.u("onInfoHardwareTransactionEnd")
    }

    override fun onLoginEnd(
        deviceType: j_2,
        status: v_2,
        loginOtp: String?,
        extraData: String?,
        retryCounter: Int,
        retryDelay: Int,
    ) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onLoginEnd: $deviceType, $status, $loginOtp, $retryCounter, $retryDelay")
    }

    override fun onDeactivateEnd(status: v_2, userIdList: List<String>) {
        Timber.u("onDeactivateEnd: $status, $userIdList")
    }

    override fun onRegisterMessagingEnd(status: v_2) {
        Timber.u("onRegisterMessagingEnd: $status")
    }

    override fun onInformationAvailable(
        contextType: h_2,
        localPropertyKey: k_2,
        localPropertyValue: Any,
    ) {
        // Only a ByteArray is turned into text, decoded as UTF-8 by Kotlin's String(ByteArray).
        // Any other value, including a String, is shown as the fixed text unknownValue.
        val value = if (localPropertyValue is ByteArray) String(localPropertyValue) else "unknownValue"
        Timber.u("onInformationAvailable: $contextType, $localPropertyKey, $value")
    }

    override fun onGetPropertyBegin(deviceType: j_2, status: v_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onGetPropertyBegin: $status")
    }

    override fun onPinUnblockEnd(status: v_2, attempts: Int) {
        Timber.u("onPinUnblockEnd: $status, $attempts")
    }

    override fun onTransportPinBegin(checkPinReason: c_2) {
        Timber.u("onTransportPinBegin: $checkPinReason")
    }

    override fun onPropertySynchronization(
        propertyKey: String,
        propertyOwner: s_2,
        synchronizationDirection: t_2,
        status: v_2,
    ) {
        Timber.u("onPropertySynchronization: $propertyKey, $propertyOwner, $synchronizationDirection, $status")
    }

    /**
     * Only the exit code is passed on; nothing here ends the app.
     */
    override fun appExit(exitCode: Int) {
        Timber.u("appExit: $exitCode")
    }

    override fun onUrlBlocked(url: String, reason: y_2) {
        Timber.u("onUrlBlocked: $url, $reason")
    }

    override fun onPinChangeEnd(deviceType: j_2, status: v_2, attempts: Int) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onPinChangeEnd: $deviceType, $status, $attempts")
    }

    /**
     * No device type arrives here, so lastDeviceType keeps whatever the last device-typed callback
     * set.
     */
    override fun onDetectHwDevicesEnd(status: v_2, availableDevices: List<String>) {
        Timber.u("onDetectHwDevicesEnd: $status, $availableDevices")
    }

    override fun onSetPropertyEnd(deviceType: j_2, status: v_2, devOrNative: Int, configNotStored: Int) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onSetPropertyEnd: $deviceType, $status, $devOrNative, $configNotStored")
    }

    override fun onReActivationEnd(status: v_2) {
        Timber.u("onReActivationEnd: $status")
    }

    override fun onDeviceConnection(deviceType: j_2, connectionState: g_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onDeviceConnection: $deviceType, $connectionState")
    }

    override fun onSetUserIdEnd(status: v_2) {
        Timber.u("onSetUserIdEnd: $status")
    }

    override fun onActivationBegin(deviceType: j_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onActivationBegin: $deviceType")
    }

    override fun onConnectHwDeviceEnd(status: v_2) {
        Timber.u("onConnectHwDeviceEnd: $status")
    }

    override fun onPinUnblockBegin() {
        Timber.u("onPinUnblockBegin")
    }

    /**
     * userIdList is not read; only the device type is kept.
     */
    override fun onLoginBegin(deviceType: j_2, userIdList: List<String>) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onLoginBegin: $deviceType")
    }

    override fun onInfoHardwareDisplayMessageBegin() {
        Timber.u("onInfoHardwareDisplayMessageBegin")
    }

    /**
     * The certificate bytes are neither stored nor passed on. Unlike the other device-typed
     * callbacks, lastDeviceType is not updated here.
     */
    override fun onCertificateDataAvailable(
        deviceType: j_2,
        certificate: ByteArray,
    ) {
        Timber.u("onCertificateDataAvailable: $deviceType")
    }

    override fun onPinChangeBegin(deviceType: j_2, status: v_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onPinChangeBegin: $deviceType, $status")
    }

    override fun onActivationEnd(deviceType: j_2, status: v_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onActivationEnd: $deviceType, $status")
    }

    override fun onGetPropertyEnd(
        deviceType: j_2,
        status: v_2,
        propertyData: ByteArray,
        propertyType: u_2,
        overwritten: Int,
        alias: Int,
    ) {
        selriraState.lastDeviceType = deviceType
        // propertyData is a ByteArray, so the template shows its array identity text rather than
        // the bytes.
        Timber.u("onGetPropertyEnd: $deviceType, $status, $propertyData, $propertyType, $overwritten, $alias")
    }

    override fun onInfoHardwareDisplayMessageEnd() {
        Timber.u("onInfoHardwareDisplayMessageEnd")
    }

    override fun onPinRequiredEnd(
        deviceType: j_2,
        status: v_2,
        attempts: Int,
    ) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onPinRequiredEnd: $status")
    }

    override fun onPinRequiredBegin(deviceType: j_2, reason: q_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onPinRequiredBegin: $reason")
    }

    override fun onReport(deviceType: j_2, reportId: Int) {
        selriraState.lastDeviceType = deviceType
        // lastErrorEventId is set only here. Each report overwrites the previous id, and nothing
        // in this class clears it.
        selriraState.lastErrorEventId = reportId
        Timber.d("onReport: $deviceType, $reportId")
    }

    override fun onServerConnection(deviceType: j_2, state: g_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onServerConnection: $deviceType, $state")
    }

    override fun onTransactionEnd(deviceType: j_2, status: v_2) {
        selriraState.lastDeviceType = deviceType
        Timber.u("onTransactionEnd: $deviceType, $status")
    }
}
