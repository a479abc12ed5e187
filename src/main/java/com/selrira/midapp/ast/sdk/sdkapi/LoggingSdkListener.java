/*
 * Wraps a ConfigStore listener so that each callback first writes one log entry through
 * SdkLogger.LOG, tagged with this class's simple name, and then forwards the same arguments to the
 * current delegate. Entries record the callback name and selected arguments, while byte arrays,
 * some strings and some values are left out, shown as "...", or reduced to a byte count. The
 * delegate starts as the constructor argument and can be replaced with setDelegate, which falls
 * back to that original listener when given null. getAppConfigParameter is forwarded the same way
 * and returns the delegate's answer unchanged.
 */
package com.selrira.midapp.ast.sdk.sdkapi;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.Owner;
import com.selrira.midapp.ast.api.enums.PinType;
import com.selrira.midapp.ast.api.enums.Severity;
import com.selrira.midapp.ast.api.enums.UrlBlockReason;
import com.selrira.midapp.ast.api.enums.ValueSource;
import com.selrira.midapp.ast.api.enums.Asn1Type;
import com.selrira.midapp.ast.api.enums.ConfirmationType;
import com.selrira.midapp.ast.api.enums.ConnectionState;
import com.selrira.midapp.ast.api.enums.ConfigKey;
import com.selrira.midapp.ast.api.enums.DeviceType;
import com.selrira.midapp.ast.api.enums.DeviceProperty;
import com.selrira.midapp.ast.api.enums.SmartCardState;

import java.util.List;

import app.activation.LogHelper;
import app.activation.SdkLogger;
import listener.ConfigStore;

/**
 * This class wraps the SDK listener in order to accompany every callback with a log
 * statement containing the name of the callback and some of the values passed to the callback.
 * <p>Every call to a callback of this listener is logged and delegated to an internal delegate,
 * which is initially the listener passed to the constructor.</p>
 * <p>Later on the internal delegate may be exchanged by another listener via
 * {@link #setDelegate(ConfigStore)}; passing {@code null} restores the original one.</p>
 */
public class LoggingSdkListener implements ConfigStore {
    /**
     * Tag attached to every log entry written here, computed once from this class so all callbacks
     * share it.
     */
    private static final String TAG = SdkLogger.getSimpleClassName(LoggingSdkListener.class);
    /**
     * The listener given to the constructor; kept so that setDelegate(null) and
     * getOriginalDelegate can always reach it even after the active delegate has been replaced.
     */
    private final ConfigStore originalDelegate;
    /**
     * The listener that currently receives every forwarded call; it is not final because
     * setDelegate swaps it at runtime.
     */
    private ConfigStore delegate;

    /**
     * Both fields start out pointing at the same listener, so until setDelegate is called, calls
     * go to the constructor argument; a null argument here leaves nothing to forward to, and the
     * first callback would throw on the delegate call after its log line.
     */
    public LoggingSdkListener(ConfigStore delegate) {
        this.originalDelegate = delegate;
        this.delegate = delegate;
    }

    // Calls to the delegate follow.

    @Override
    public void onDisconnectHwDeviceEnd(AstStatus status) {
        // The entry is written before forwarding, so it appears even if the delegate then throws,
        // which keeps the order of log lines equal to the order of incoming callbacks.
        SdkLogger.LOG.beginEntry(TAG)
                .append("onDisconnectHwDeviceEnd(")
                .appendEnum(status)
                .append(")")
                .endLine();
        delegate.onDisconnectHwDeviceEnd(status);
    }

    /**
     * Each override below follows the same pattern: build and end one log entry, then call the
     * same method on the current delegate with unchanged arguments.
     */
    @Override
    public void onTransactionBlockEnd(HostDeviceType hostDeviceType) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("onTransactionBlockEnd(")
                .appendEnum(hostDeviceType)
                .append(")")
                .endLine();
        delegate.onTransactionBlockEnd(hostDeviceType);
    }

    @Override
    public void onDeviceConnection(HostDeviceType hostDeviceType, ConnectionState connectionState) {
        // LogHelper.logWithStatus starts an entry with the method prefix and the host device type
        // followed by the given separator, and the returned builder is continued here with the
        // connection state.
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onDeviceConnection(", hostDeviceType, ", ")
                .appendEnum(connectionState).append(")").endLine();
        delegate.onDeviceConnection(hostDeviceType, connectionState);
    }

    @Override
    public void onConnectHwDeviceEnd(AstStatus status) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("onConnectHwDeviceEnd(")
                .appendEnum(status)
                .append(")")
                .endLine();
        delegate.onConnectHwDeviceEnd(status);
    }

    @Override
    public void onDetectHwDevicesEnd(AstStatus status, List<String> devices) {
        // The device list is not written out; only the status and a literal "..." appear, so the
        // list's length and contents never reach the log.
        SdkLogger.LOG.beginEntry(TAG)
                .append("onDetectHwDevicesEnd(")
                .appendEnum(status)
                .append(", ...)")
                .endLine();
        delegate.onDetectHwDevicesEnd(status, devices);
    }

    @Override
    public void onCertificateDataAvailable(HostDeviceType hostDeviceType, byte[] bytes) {
        // The certificate bytes are not logged, only the host device type and "..."; the array is
        // forwarded to the delegate as is.
        SdkLogger.LOG.beginEntry(TAG)
                .append("onCertificateDataAvailable(")
                .appendEnum(hostDeviceType)
                .append(", ...)")
                .endLine();
        delegate.onCertificateDataAvailable(hostDeviceType, bytes);
    }

    @Override
    public void onTransportPinBegin(SmartCardState smartCardState) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("onTransportPinBegin(")
                .appendEnum(smartCardState)
                .append(")")
                .endLine();
        delegate.onTransportPinBegin(smartCardState);
    }

    @Override
    public void onDisplayMessage(HostDeviceType hostDeviceType, String text, Severity severity) {
        // Only the size of the text is logged, never its content. A null text leaves the count at
        // 0; otherwise it is the length of text.getBytes() in the platform default charset, so
        // "héllo" under UTF-8 is logged as <6 bytes> although it has 5 characters.
        int bytes = 0;
        if (text != null && text.getBytes() != null) {
            bytes = text.getBytes().length;
        }
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onDisplayMessage(", hostDeviceType, ", <")
                .appendInt(bytes).append(" bytes>)").endLine();
        delegate.onDisplayMessage(hostDeviceType, text, severity);
    }

    @Override
    public void onTransactionBlockBegin(HostDeviceType hostDeviceType, int pinTimeout) {
        // The PIN timeout is logged as a plain integer next to the device type, with no unit
        // added.
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onTransactionBlockBegin(", hostDeviceType, ", ")
                .appendInt(pinTimeout).append(")").endLine();
        delegate.onTransactionBlockBegin(hostDeviceType, pinTimeout);
    }

    @Override
    public void onInfoHardwareDisplayMessageBegin() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "onInfoHardwareDisplayMessageBegin()");
        delegate.onInfoHardwareDisplayMessageBegin();
    }

    @Override
    public void onInfoHardwareDisplayMessageEnd() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "onInfoHardwareDisplayMessageEnd()");
        delegate.onInfoHardwareDisplayMessageEnd();
    }

    @Override
    public void onInfoHardwareTransactionBegin() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "onInfoHardwareTransactionBegin()");
        delegate.onInfoHardwareTransactionBegin();
    }

    @Override
    public void onInfoHardwareTransactionEnd() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "onInfoHardwareTransactionEnd()");
        delegate.onInfoHardwareTransactionEnd();
    }

    @Override
    public void onPinUnblockBegin() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "onPinUnblockBegin()");
        delegate.onPinUnblockBegin();
    }

    @Override
    public void onPinUnblockEnd(AstStatus status, int pinTryCount) {
        // This callback carries no device type, so it builds the entry directly instead of going
        // through logWithStatus; the remaining try count is written after the status.
        SdkLogger.LOG.beginEntry(TAG)
                .append("onPinUnblockEnd(")
                .appendEnum(status)
                .append(", ")
                .appendInt(pinTryCount)
                .append(")")
                .endLine();
        delegate.onPinUnblockEnd(status, pinTryCount);
    }

    @Override
    public void onPinChangeBegin(HostDeviceType hostDeviceType, AstStatus status) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onPinChangeBegin(", hostDeviceType, ", ")
                .appendEnum(status).append(")").endLine();
        delegate.onPinChangeBegin(hostDeviceType, status);
    }

    @Override
    public void onSetPropertyEnd(HostDeviceType hostDeviceType, AstStatus status, int pinTryCount, int smartCardPinTryCount) {
        // Both try counts are logged in argument order, pinTryCount before smartCardPinTryCount,
        // so a line reading "…, 3, 2)" means 3 for the first and 2 for the second.
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onSetPropertyEnd(", hostDeviceType, ", ")
                .appendEnum(status).append(", ").appendInt(pinTryCount).append(", ")
                .appendInt(smartCardPinTryCount).append(")").endLine();
        delegate.onSetPropertyEnd(hostDeviceType, status, pinTryCount, smartCardPinTryCount);
    }

    @Override
    public void onPinChangeEnd(HostDeviceType hostDeviceType, AstStatus status, int pinTryCount) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onPinChangeEnd(", hostDeviceType, ", ")
                .appendEnum(status).append(", ").appendInt(pinTryCount).append(")").endLine();
        delegate.onPinChangeEnd(hostDeviceType, status, pinTryCount);
    }

    @Override
    public void onGetPropertyEnd(HostDeviceType hostDeviceType, AstStatus status, byte[] property, Asn1Type asn1Type, int valueLength, int format) {
        // Only the device type and status are logged; the property bytes, ASN.1 type, value length
        // and format are all collapsed into "...".
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onGetPropertyEnd(", hostDeviceType, ", ").appendEnum(status).append(", ...)").endLine();
        delegate.onGetPropertyEnd(hostDeviceType, status, property, asn1Type, valueLength, format);
    }

    @Override
    public void onPinRequiredEnd(HostDeviceType hostDeviceType, AstStatus status, int countRetry) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onPinRequiredEnd(", hostDeviceType, ", ").appendEnum(status).append(", ").appendInt(countRetry).append(")").endLine();
        delegate.onPinRequiredEnd(hostDeviceType, status, countRetry);
    }

    @Override
    public void onReport(HostDeviceType hostDeviceType, int method) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onReport(", hostDeviceType, ", ").appendInt(method).append(")").endLine();
        delegate.onReport(hostDeviceType, method);
    }

    @Override
    public void onAlert(HostDeviceType hostDeviceType, int code, int subCode) {
        // Code and subCode are written as raw integers; no mapping to names is done here.
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onAlert(", hostDeviceType, ", ").appendInt(code).append(", ").appendInt(subCode).append(")").endLine();
        delegate.onAlert(hostDeviceType, code, subCode);
    }

    @Override
    public void onPinRequiredBegin(HostDeviceType hostDeviceType, PinType pinType) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onPinRequiredBegin(", hostDeviceType, ", ").appendEnum(pinType).append(")").endLine();
        delegate.onPinRequiredBegin(hostDeviceType, pinType);
    }

    @Override
    public void onLoginEnd(HostDeviceType hostDeviceType, AstStatus status, String key, String message, int expiry, int countRetry) {
        // The key, message, expiry and retry count are not logged; only device type and status
        // appear before "...".
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onLoginEnd(", hostDeviceType, ", ").appendEnum(status).append(", ...)").endLine();
        delegate.onLoginEnd(hostDeviceType, status, key, message, expiry, countRetry);
    }

    @Override
    public void onTransactionEnd(HostDeviceType hostDeviceType, AstStatus status) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onTransactionEnd(", hostDeviceType, ", ").appendEnum(status).append(")").endLine();
        delegate.onTransactionEnd(hostDeviceType, status);
    }

    @Override
    public void onTransactionBegin(HostDeviceType hostDeviceType, String key, ConfirmationType confirmationType) {
        // As in onDisplayMessage, the key is reduced to its byte count in the default charset, so
        // a null key logs <0 bytes> and its content never appears in the log.
        int bytes = 0;
        if (key != null && key.getBytes() != null) {
            bytes = key.getBytes().length;
        }
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onTransactionBegin(", hostDeviceType, ", <")
                .appendInt(bytes).append(" bytes>, ").appendEnum(confirmationType).append(")").endLine();
        delegate.onTransactionBegin(hostDeviceType, key, confirmationType);
    }

    @Override
    public void onDeactivateEnd(AstStatus status, List<String> invalidParameterKeys) {
        // Each key is prefixed with ", ", so ["a", "b"] yields ", a, b" written straight after the
        // status, and an empty list adds nothing. The list must not be null, because the loop
        // iterates it before anything is logged or forwarded.
        StringBuilder invalidParameterKeysString = new StringBuilder();
        for (String invalidParameterKey : invalidParameterKeys) {
            invalidParameterKeysString.append(", ").append(invalidParameterKey);
        }
        SdkLogger.LOG.beginEntry(TAG)
                .append("onDeactivateEnd(")
                .appendEnum(status).append(invalidParameterKeysString.toString())
                .append(")")
                .endLine();
        delegate.onDeactivateEnd(status, invalidParameterKeys);
    }

    @Override
    public void onActivationEnd(HostDeviceType hostDeviceType, AstStatus status) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onActivationEnd(", hostDeviceType, ", ").appendEnum(status).append(")").endLine();
        delegate.onActivationEnd(hostDeviceType, status);
    }

    @Override
    public void onSetPropertyBegin(HostDeviceType hostDeviceType, AstStatus status) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onSetPropertyBegin(", hostDeviceType, ", ").appendEnum(status).append(")").endLine();
        delegate.onSetPropertyBegin(hostDeviceType, status);
    }

    @Override
    public void onRegisterOfflineFunctionsEnd(AstStatus status) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("onRegisterOfflineFunctionsEnd(")
                .appendEnum(status)
                .append(")")
                .endLine();
        delegate.onRegisterOfflineFunctionsEnd(status);
    }

    @Override
    public void onReActivationEnd(AstStatus status) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("onReActivationEnd(")
                .appendEnum(status)
                .append(")")
                .endLine();
        delegate.onReActivationEnd(status);
    }

    @Override
    public void onActivationBegin(HostDeviceType hostDeviceType) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("onActivationBegin(")
                .appendEnum(hostDeviceType)
                .append(")")
                .endLine();
        delegate.onActivationBegin(hostDeviceType);
    }

    @Override
    public void onPropertySynchronization(String alias, Owner owner, ValueSource valueSource, AstStatus status) {
        // All four arguments are logged; the alias goes through appendString while the other three
        // are enums.
        SdkLogger.LOG.beginEntry(TAG)
                .append("onPropertySynchronization(")
                .appendString(alias)
                .append(", ")
                .appendEnum(owner)
                .append(", ")
                .appendEnum(valueSource)
                .append(", ")
                .appendEnum(status)
                .append(")")
                .endLine();
        delegate.onPropertySynchronization(alias, owner, valueSource, status);
    }

    @Override
    public void onServerConnection(HostDeviceType hostDeviceType, ConnectionState connectionState) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onServerConnection(", hostDeviceType, ", ").appendEnum(connectionState).append(")").endLine();
        delegate.onServerConnection(hostDeviceType, connectionState);
    }

    @Override
    public void onRegisterMessagingEnd(AstStatus status) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("onRegisterMessagingEnd(")
                .appendEnum(status)
                .append(")")
                .endLine();
        delegate.onRegisterMessagingEnd(status);
    }

    @Override
    public void onLoginBegin(HostDeviceType hostDeviceType, List<String> devices) {
        // Devices are joined the same way as the keys in onDeactivateEnd, each preceded by ", ",
        // so ["x"] gives "onLoginBegin(" then the enum, then ", x)"; a null list throws in the
        // loop before the delegate is called.
        StringBuilder devicesString = new StringBuilder();
        for (String device : devices) {
            devicesString.append(", ").append(device);
        }
        SdkLogger.LOG.beginEntry(TAG)
                .append("onLoginBegin(")
                .appendEnum(hostDeviceType)
                .appendString(devicesString.toString())
                .append(")")
                .endLine();
        delegate.onLoginBegin(hostDeviceType, devices);
    }

    @Override
    public void appExit(int state) {
        // The exit state is logged as a raw integer, then passed on unchanged.
        SdkLogger.LOG.beginEntry(TAG)
                .append("appExit(")
                .appendInt(state)
                .append(")")
                .endLine();
        delegate.appExit(state);
    }

    @Override
    public void onGetPropertyBegin(HostDeviceType hostDeviceType, AstStatus status) {
        LogHelper.logWithStatus(SdkLogger.LOG, TAG, "onGetPropertyBegin(", hostDeviceType, ", ").appendEnum(status).append(")").endLine();
        delegate.onGetPropertyBegin(hostDeviceType, status);
    }

    @Override
    public void onSetUserIdEnd(AstStatus status) {
        SdkLogger.LOG.beginEntry(TAG)
                .append("onSetUserIdEnd(")
                .appendEnum(status)
                .append(")")
                .endLine();
        delegate.onSetUserIdEnd(status);
    }

    @Override
    public void onUrlBlocked(String serverMessage, UrlBlockReason reason) {
        // The server message is the only string here written through appendEncoded rather than
        // appendString or append.
        SdkLogger.LOG.beginEntry(TAG)
                .append("onUrlBlocked(")
                .appendEncoded(serverMessage)
                .append(", ")
                .appendEnum(reason)
                .append(")")
                .endLine();
        delegate.onUrlBlocked(serverMessage, reason);
    }

    @Override
    public void onBusyBegin() {
        // The busy callbacks log just the bare name, without the parentheses used by the other
        // no-argument callbacks.
        LogHelper.logLine(SdkLogger.LOG, TAG, "onBusyBegin");
        delegate.onBusyBegin();
    }

    @Override
    public void onBusyEnd() {
        LogHelper.logLine(SdkLogger.LOG, TAG, "onBusyEnd");
        delegate.onBusyEnd();
    }

    @Override
    public Object getAppConfigParameter(ConfigKey key) {
        // The only override that returns a value: the request is logged with its key, and whatever
        // the delegate returns, including null, is handed back unchanged.
        SdkLogger.LOG.beginEntry(TAG).append("getAppConfigParameter(").appendEnum(key).append(")").endLine();
        return delegate.getAppConfigParameter(key);
    }

    @Override
    public void onInformationAvailable(DeviceType deviceType, DeviceProperty propertyType, Object propertyValue) {
        // The property value is an arbitrary Object and is not logged; only the device type and
        // property type appear.
        SdkLogger.LOG.beginEntry(TAG).append("onInformationAvailable(").appendEnum(deviceType).append(", ").appendEnum(propertyType).append(", ...)").endLine();
        delegate.onInformationAvailable(deviceType, propertyType, propertyValue);
    }

    @Override
    public void onTransportPinEnd(AstStatus transportPinStatus) {
        // Logged the same way as the other status-only callbacks, then forwarded.
        SdkLogger.LOG.beginEntry(TAG).append("onTransportPinEnd(").appendEnum(transportPinStatus).append(")").endLine();
        delegate.onTransportPinEnd(transportPinStatus);
    }

    /**
     * Returns the constructor argument no matter which delegate is currently active, so callers
     * can tell whether a replacement is installed by comparing it with what they set.
     */
    public ConfigStore getOriginalDelegate() {
        return originalDelegate;
    }

    /**
     * Passing null does not clear the delegate; it restores originalDelegate, so the field keeps
     * pointing at a listener as long as the constructor received one. Replacing it affects only
     * calls made after this assignment.
     */
    public void setDelegate(ConfigStore delegate) {
        if (delegate != null) {
            this.delegate = delegate;
        } else {
            this.delegate = originalDelegate;
        }
    }
}
