/*
 * Gives every ConfigStore callback a default body that writes one Timber line and, for some,
 * copies data into the SelriraState passed to the constructor. Subclasses override only the
 * callbacks they react to, and every other callback falls back to these logging versions. Begin
 * and End callbacks are logged separately, so the log shows the order in which events arrived. The
 * code keeps no record of which Begin still waits for its End. Nothing here synchronizes writes to
 * the shared state object.
 */
package de.torvonia.common.security.selrira.kobilmanager

import com.selrira.midapp.ast.api.enums.Asn1Type
import com.selrira.midapp.ast.api.enums.AstStatus
import com.selrira.midapp.ast.api.enums.ConfigKey
import com.selrira.midapp.ast.api.enums.ConfirmationType
import com.selrira.midapp.ast.api.enums.ConnectionState
import com.selrira.midapp.ast.api.enums.DeviceProperty
import com.selrira.midapp.ast.api.enums.DeviceType
import com.selrira.midapp.ast.api.enums.HostDeviceType
import com.selrira.midapp.ast.api.enums.Owner
import com.selrira.midapp.ast.api.enums.PinType
import com.selrira.midapp.ast.api.enums.Severity
import com.selrira.midapp.ast.api.enums.SmartCardState
import com.selrira.midapp.ast.api.enums.UrlBlockReason
import com.selrira.midapp.ast.api.enums.ValueSource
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
     * Answers every key with Unit instead of a configured value, so a subclass must override this
     * to supply a real parameter. The key itself is only logged at verbose level.
     */
    override fun getAppConfigParameter(parameter: ConfigKey): Any {
        Timber.v("getAppConfigParameter: $parameter")
        return Unit
    }

    override fun onTransactionBegin(
        deviceType: HostDeviceType,
        displayData: String,
        confirmationType: ConfirmationType,
    ) {
        // displayData is written to the verbose log in full, so the text of the transaction
        // appears in Timber output whenever a tree accepts verbose lines.
        selriraState.lastDeviceType = deviceType
        Timber.v("onTransactionBegin: $deviceType, $displayData, $confirmationType")
    }

    override fun onDisconnectHwDeviceEnd(status: AstStatus) {
        Timber.v("onDisconnectHwDeviceEnd: $status")
    }

    override fun onBusyEnd() {
        Timber.v("onBusyEnd")
    }

    override fun onSetPropertyBegin(deviceType: HostDeviceType, status: AstStatus) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onSetPropertyBegin: $status")
    }

    override fun onAlert(deviceType: HostDeviceType, alertCode: Int, alertSubCode: Int) {
        selriraState.lastDeviceType = deviceType
        // Alerts are logged at debug level rather than verbose, so they still appear when a tree
        // drops verbose lines.
        Timber.d("onAlert: $alertCode, $alertSubCode")
        // Only this exact pair of codes adds the second hint line. For example, code 32 with
        // sub-code 21 logs just the first line.
        if (alertCode == 32 && alertSubCode == 22){
            Timber.d("onAlert: The sdk_config.xml might be broken! One entry or signature is faulty")
        }
    }

    override fun onTransportPinEnd(status: AstStatus) {
        Timber.v("onTransportPinEnd: $status")
    }

    override fun onDisplayMessage(
        deviceType: HostDeviceType,
        displayData: String,
        messageType: Severity,
    ) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onDisplayMessage: $deviceType, $displayData, $messageType")
    }

    override fun onRegisterOfflineFunctionsEnd(status: AstStatus) {
        Timber.v("onRegisterOfflineFunctionsEnd: $status")
    }

    override fun onBusyBegin() {
        Timber.v("onBusyBegin")
    }

    override fun onInfoHardwareTransactionBegin() {
        Timber.v("onInfoHardwareTransactionBegin")
    }

    override fun onTransactionBlockBegin(deviceType: HostDeviceType, transactionId: Int) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onTransactionBlockBegin: $deviceType, $transactionId")
    }

    override fun onTransactionBlockEnd(deviceType: HostDeviceType) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onTransactionBlockEnd: $deviceType")
    }

    override fun onInfoHardwareTransactionEnd() {
        Timber.v("onInfoHardwareTransactionEnd")
    }

    override fun onLoginEnd(
        deviceType: HostDeviceType,
        status: AstStatus,
        loginOtp: String?,
        extraData: String?,
        retryCounter: Int,
        retryDelay: Int,
    ) {
        selriraState.lastDeviceType = deviceType
        // loginOtp and extraData are left out of the log line. Only the type, the status and the
        // two retry values are written.
        Timber.v("onLoginEnd: $deviceType, $status, $retryCounter, $retryDelay")
    }

    override fun onDeactivateEnd(status: AstStatus, userIdList: MutableList<String>) {
        Timber.v("onDeactivateEnd: $status, $userIdList")
    }

    override fun onRegisterMessagingEnd(status: AstStatus) {
        Timber.v("onRegisterMessagingEnd: $status")
    }

    override fun onInformationAvailable(
        contextType: DeviceType,
        localPropertyKey: DeviceProperty,
        localPropertyValue: Any,
    ) {
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8, so byte values are logged as
        // text. Any other value type is logged as the fixed text unknownValue instead of its
        // content, and this includes a String or an Int.
        val value = if (localPropertyValue is ByteArray) String(localPropertyValue) else "unknownValue"
        Timber.v("onInformationAvailable: $contextType, $localPropertyKey, $value")
    }

    override fun onGetPropertyBegin(deviceType: HostDeviceType, status: AstStatus) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onGetPropertyBegin: $status")
    }

    override fun onPinUnblockEnd(status: AstStatus, attempts: Int) {
        Timber.v("onPinUnblockEnd: $status, $attempts")
    }

    override fun onTransportPinBegin(checkPinReason: SmartCardState) {
        Timber.v("onTransportPinBegin: $checkPinReason")
    }

    override fun onPropertySynchronization(
        propertyKey: String,
        propertyOwner: Owner,
        synchronizationDirection: ValueSource,
        status: AstStatus,
    ) {
        Timber.v("onPropertySynchronization: $propertyKey, $propertyOwner, $synchronizationDirection, $status")
    }

    override fun appExit(exitCode: Int) {
        // Only logs the exit code. The base class takes no other step on exit.
        Timber.v("appExit: $exitCode")
    }

    override fun onUrlBlocked(url: String, reason: UrlBlockReason) {
        Timber.v("onUrlBlocked: $url, $reason")
    }

    override fun onPinChangeEnd(deviceType: HostDeviceType, status: AstStatus, attempts: Int) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onPinChangeEnd: $deviceType, $status, $attempts")
    }

    override fun onDetectHwDevicesEnd(status: AstStatus, availableDevices: List<String>) {
        Timber.v("onDetectHwDevicesEnd: $status, $availableDevices")
    }

    override fun onSetPropertyEnd(deviceType: HostDeviceType, status: AstStatus, devOrNative: Int, configNotStored: Int) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onSetPropertyEnd: $deviceType, $status, $devOrNative, $configNotStored")
    }

    override fun onReActivationEnd(status: AstStatus) {
        Timber.v("onReActivationEnd: $status")
    }

    override fun onDeviceConnection(deviceType: HostDeviceType, connectionState: ConnectionState) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onDeviceConnection: $deviceType, $connectionState")
    }

    override fun onSetUserIdEnd(status: AstStatus) {
        Timber.v("onSetUserIdEnd: $status")
    }

    override fun onActivationBegin(deviceType: HostDeviceType) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onActivationBegin: $deviceType")
    }

    override fun onConnectHwDeviceEnd(status: AstStatus) {
        Timber.v("onConnectHwDeviceEnd: $status")
    }

    override fun onPinUnblockBegin() {
        Timber.v("onPinUnblockBegin")
    }

    override fun onLoginBegin(deviceType: HostDeviceType, userIdList: MutableList<String>) {
        selriraState.lastDeviceType = deviceType
        // The user id list is received but is neither logged nor stored.
        Timber.v("onLoginBegin: $deviceType")
    }

    override fun onInfoHardwareDisplayMessageBegin() {
        Timber.v("onInfoHardwareDisplayMessageBegin")
    }

    override fun onCertificateDataAvailable(
        deviceType: HostDeviceType,
        certificate: ByteArray,
    ) {
        // Neither the device type nor the certificate bytes are kept, and the bytes are not
        // logged. A subclass that needs them must override this callback.
        Timber.v("onCertificateDataAvailable: $deviceType")
    }

    override fun onPinChangeBegin(deviceType: HostDeviceType, status: AstStatus) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onPinChangeBegin: $deviceType, $status")
    }

    override fun onActivationEnd(deviceType: HostDeviceType, status: AstStatus) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onActivationEnd: $deviceType, $status")
    }

    override fun onGetPropertyEnd(
        deviceType: HostDeviceType,
        status: AstStatus,
        propertyData: ByteArray,
        propertyType: Asn1Type,
        overwritten: Int,
        alias: Int,
    ) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onGetPropertyEnd: $deviceType, $status, $propertyData, $propertyType, $overwritten, $alias")
    }

    override fun onInfoHardwareDisplayMessageEnd() {
        Timber.v("onInfoHardwareDisplayMessageEnd")
    }

    override fun onPinRequiredEnd(
        deviceType: HostDeviceType,
        status: AstStatus,
        attempts: Int,
    ) {
        selriraState.lastDeviceType = deviceType
        // attempts is not logged here, unlike in onPinChangeEnd and onPinUnblockEnd.
        Timber.v("onPinRequiredEnd: $status")
    }

    override fun onPinRequiredBegin(deviceType: HostDeviceType, reason: PinType) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onPinRequiredBegin: $reason")
    }

    override fun onReport(deviceType: HostDeviceType, reportId: Int) {
        selriraState.lastDeviceType = deviceType
        // This is the only callback that writes lastErrorEventId, and no callback here clears it.
        // The field keeps the newest report id: reports 7 and then 12 leave 12.
        selriraState.lastErrorEventId = reportId
        Timber.d("onReport: $deviceType, $reportId")
    }

    override fun onServerConnection(deviceType: HostDeviceType, state: ConnectionState) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onServerConnection: $deviceType, $state")
    }

    override fun onTransactionEnd(deviceType: HostDeviceType, status: AstStatus) {
        selriraState.lastDeviceType = deviceType
        Timber.v("onTransactionEnd: $deviceType, $status")
    }
}
