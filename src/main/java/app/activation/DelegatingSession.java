/*
 * Routes session callbacks to two targets held in fields: configuration lookups and transaction,
 * device, PIN, property and activation events go to a ConfigStore, and update notifications go to
 * an UpdateListener. The ConfigStore is fixed at construction, and the UpdateListener is taken
 * from a DelegatingUpdateListener when one is given. No method keeps state, alters arguments, logs
 * or catches, so calls reach the targets in the caller's order and exceptions from them reach the
 * caller.
 */
package app.activation;

import listener.ConfigStore;
import astsdk.UpdateListener;
import com.selrira.midapp.ast.api.enums.SmartCardState;
import com.selrira.midapp.ast.api.enums.ConfigKey;
import com.selrira.midapp.ast.api.enums.ConfirmationType;
import com.selrira.midapp.ast.api.enums.ConnectionState;
import com.selrira.midapp.ast.api.enums.DeviceType;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.DeviceProperty;
import com.selrira.midapp.ast.api.enums.Severity;
import com.selrira.midapp.ast.api.enums.PinType;
import com.selrira.midapp.ast.api.enums.Owner;
import com.selrira.midapp.ast.api.enums.ValueSource;
import com.selrira.midapp.ast.api.enums.Asn1Type;
import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.UpdateStatus;
import com.selrira.midapp.ast.api.enums.UpdateTarget;
import com.selrira.midapp.ast.api.enums.UrlBlockReason;

import java.util.List;

/**
 * Every ConfigStore call goes unchanged to delegate, and the three UpdateListener update callbacks go to
 * fallback. The class is abstract, so it is used through subclasses that can override single
 * calls.
 */
public abstract class DelegatingSession implements ConfigStore, UpdateListener {
    /**
     * Assigned once in each constructor and never checked for null; a null ConfigStore makes every
     * ConfigStore method below throw NullPointerException.
     */
    protected final ConfigStore delegate;
    /**
     * This field is not final and starts as null. It stays null after the one-argument constructor
     * or a null listener. The UpdateListener callbacks below dereference it, so it must be assigned before
     * any of them arrives.
     */
    protected UpdateListener fallback;

    /**
     * Subclasses that use this form must assign fallback, or override the three update methods,
     * before any update callback arrives.
     */
    protected DelegatingSession(ConfigStore configStore) {
        this.delegate = configStore;
    }

    protected DelegatingSession(ConfigStore configStore, DelegatingUpdateListener listener) {
        this.delegate = configStore;
        // fallback receives the object returned by listener.getDelegate(), not listener itself, so
        // update callbacks go straight to that object and bypass listener. A null from getDelegate
        // leaves fallback null, just as the one-argument form does.
        if (listener != null) {
            this.fallback = listener.getDelegate();
        }
    }

    //-------------------------------------------------------------------------------------------------------------------
    // ConfigStore
    //-------------------------------------------------------------------------------------------------------------------

    @Override
    public Object getAppConfigParameter(ConfigKey configKey) {
        // Nothing is converted or cached here, so each lookup reaches the ConfigStore and returns
        // its Object unchanged.
        return this.delegate.getAppConfigParameter(configKey);
    }
    @Override
    public void onTransactionBegin(HostDeviceType hostDeviceType, String key, ConfirmationType confirmationType) {
        // Arguments pass through unchecked, nulls included, and the same holds for every
        // forwarding method in this section.
        this.delegate.onTransactionBegin(hostDeviceType, key, confirmationType);
    }

    @Override
    public void onDisconnectHwDeviceEnd(AstStatus status) {
        this.delegate.onDisconnectHwDeviceEnd(status);
    }

    @Override
    public void onInfoHardwareDisplayMessageBegin() {
        this.delegate.onInfoHardwareDisplayMessageBegin();
    }

    @Override
    public void onPinChangeBegin(HostDeviceType hostDeviceType, AstStatus status) {
        this.delegate.onPinChangeBegin(hostDeviceType, status);
    }

    @Override
    public void onAlert(HostDeviceType hostDeviceType, int code, int subCode) {
        // code and subCode are raw ints and are passed on without any mapping to an enum.
        this.delegate.onAlert(hostDeviceType, code, subCode);
    }

    @Override
    public void onConnectHwDeviceEnd(AstStatus status) {
        this.delegate.onConnectHwDeviceEnd(status);
    }
    @Override
    public void onDisplayMessage(HostDeviceType hostDeviceType, String text, Severity severity) {
        this.delegate.onDisplayMessage(hostDeviceType, text, severity);
    }
    @Override
    public void onRegisterOfflineFunctionsEnd(AstStatus status) {
        this.delegate.onRegisterOfflineFunctionsEnd(status);
    }

    @Override
    public void onInfoHardwareDisplayMessageEnd() {
        this.delegate.onInfoHardwareDisplayMessageEnd();
    }

    @Override
    public void onInfoHardwareTransactionBegin() {
        this.delegate.onInfoHardwareTransactionBegin();
    }

    @Override
    public void onTransactionBlockBegin(HostDeviceType hostDeviceType, int pinTimeout) {
        this.delegate.onTransactionBlockBegin(hostDeviceType, pinTimeout);
    }

    @Override
    public void onTransactionBlockEnd(HostDeviceType hostDeviceType) {
        this.delegate.onTransactionBlockEnd(hostDeviceType);
    }

    @Override
    public void onInfoHardwareTransactionEnd() {
        this.delegate.onInfoHardwareTransactionEnd();
    }

    @Override
    public void onLoginEnd(HostDeviceType hostDeviceType, AstStatus status, String key, String message, int expiry, int countRetry) {
        // All six values go through in the same order, and expiry and countRetry are not
        // range-checked here.
        this.delegate.onLoginEnd(hostDeviceType, status, key, message, expiry, countRetry);
    }

    @Override
    public void onDetectHwDevicesEnd(AstStatus status, List<String> devices) {
        // The devices list reference is handed over rather than copied, so the ConfigStore sees
        // the caller's list; the same holds for the lists in onDeactivateEnd and onLoginBegin.
        this.delegate.onDetectHwDevicesEnd(status, devices);
    }

    @Override
    public void onReActivationEnd(AstStatus status) {
        this.delegate.onReActivationEnd(status);
    }

    @Override
    public void onInformationAvailable(DeviceType deviceType, DeviceProperty deviceProperty, Object propertyValue) {
        // propertyValue passes as an untyped Object, with no cast or check.
        this.delegate.onInformationAvailable(deviceType, deviceProperty, propertyValue);
    }

    @Override
    public void onTransactionEnd(HostDeviceType deviceType, AstStatus status) {
        this.delegate.onTransactionEnd(deviceType, status);
    }

    @Override
    public void onPinUnblockEnd(AstStatus status, int pinTryCount) {
        this.delegate.onPinUnblockEnd(status, pinTryCount);
    }

    @Override
    public void onTransportPinBegin(SmartCardState smartCardState) {
        this.delegate.onTransportPinBegin(smartCardState);
    }

    @Override
    public void onPropertySynchronization(String alias, Owner owner, ValueSource valueSource, AstStatus status) {
        this.delegate.onPropertySynchronization(alias, owner, valueSource, status);
    }

    @Override
    public void appExit(int state) {
        // This class keeps no state, so calls that come after appExit still reach delegate.
        this.delegate.appExit(state);
    }

    @Override
    public void onUrlBlocked(String serverMessage, UrlBlockReason urlBlockReason) {
        this.delegate.onUrlBlocked(serverMessage, urlBlockReason);
    }

    @Override
    public void onPinChangeEnd(HostDeviceType deviceType, AstStatus status, int pinTryCount) {
        this.delegate.onPinChangeEnd(deviceType, status, pinTryCount);
    }

    @Override
    public void onDeactivateEnd(AstStatus status, List<String> invalidParameterKeys) {
        this.delegate.onDeactivateEnd(status, invalidParameterKeys);
    }

    @Override
    public void onSetPropertyEnd(HostDeviceType deviceType, AstStatus status, int pinTryCount, int smartCardPinTryCount) {
        // Both try counts are ints, so the types cannot catch a swapped order in an override; keep
        // pinTryCount before smartCardPinTryCount.
        this.delegate.onSetPropertyEnd(deviceType, status, pinTryCount, smartCardPinTryCount);
    }

    @Override
    public void onRegisterMessagingEnd(AstStatus status) {
        this.delegate.onRegisterMessagingEnd(status);
    }

    @Override
    public void onDeviceConnection(HostDeviceType deviceType, ConnectionState connectionState) {
        this.delegate.onDeviceConnection(deviceType, connectionState);
    }

    @Override
    public void onSetUserIdEnd(AstStatus status) {
        this.delegate.onSetUserIdEnd(status);
    }

    @Override
    public void onActivationBegin(HostDeviceType hostDeviceType) {
        this.delegate.onActivationBegin(hostDeviceType);
    }

    @Override
    public void onTransportPinEnd(AstStatus transportPinStatus) {
        this.delegate.onTransportPinEnd(transportPinStatus);
    }

    @Override
    public void onPinUnblockBegin() {
        this.delegate.onPinUnblockBegin();
    }

    @Override
    public void onLoginBegin(HostDeviceType deviceType, List<String> devices) {
        this.delegate.onLoginBegin(deviceType, devices);
    }

    @Override
    public void onBusyBegin() {
        this.delegate.onBusyBegin();
    }

    @Override
    public void onCertificateDataAvailable(HostDeviceType deviceType, byte[] bytes) {
        // bytes is the caller's own array, so a receiver that changes it changes the caller's
        // data.
        this.delegate.onCertificateDataAvailable(deviceType, bytes);
    }

    @Override
    public void onActivationEnd(HostDeviceType deviceType, AstStatus status) {
        this.delegate.onActivationEnd(deviceType, status);
    }

    @Override
    public void onSetPropertyBegin(HostDeviceType deviceType, AstStatus status) {
        this.delegate.onSetPropertyBegin(deviceType, status);
    }

    @Override
    public void onGetPropertyEnd(HostDeviceType deviceType, AstStatus status, byte[] bytes, Asn1Type asn1Type, int valueLength, int format) {
        // valueLength and format are passed as given and are not compared with bytes.length.
        this.delegate.onGetPropertyEnd(deviceType, status, bytes, asn1Type, valueLength, format);
    }

    @Override
    public void onBusyEnd() {
        this.delegate.onBusyEnd();
    }

    @Override
    public void onPinRequiredEnd(HostDeviceType deviceType, AstStatus status, int countRetry) {
        this.delegate.onPinRequiredEnd(deviceType, status, countRetry);
    }

    @Override
    public void onPinRequiredBegin(HostDeviceType deviceType, PinType pinType) {
        this.delegate.onPinRequiredBegin(deviceType, pinType);
    }

    @Override
    public void onReport(HostDeviceType deviceType, int method) {
        this.delegate.onReport(deviceType, method);
    }
    @Override
    public void onServerConnection(HostDeviceType deviceType, ConnectionState connectionState) {
        this.delegate.onServerConnection(deviceType, connectionState);
    }
    @Override
    public void onGetPropertyBegin(HostDeviceType deviceType, AstStatus astStatus) {
        // This is the last ConfigStore call; any ConfigStore method added later must also be
        // forwarded here, or subclasses must supply it.
        this.delegate.onGetPropertyBegin(deviceType, astStatus);
    }

    //-------------------------------------------------------------------------------------------------------------------
    // UpdateListener
    //-------------------------------------------------------------------------------------------------------------------

    // forward SDK callbacks
    @Override
    public void onUpdateInformationAvailable(HostDeviceType hostDeviceType, AstStatus astStatus, String updateInformationUrl, String additionalInformationUrl, UpdateTarget updateTarget, int length) {
        // This relies on fallback being set. Unlike the ConfigStore calls, it goes to the UpdateListener
        // taken from the listener, not to delegate.
        this.fallback.onUpdateInformationAvailable(hostDeviceType, astStatus, updateInformationUrl, additionalInformationUrl, updateTarget, length);
    }
    @Override
    public void onOpenInfoUrlEnd(HostDeviceType hostDeviceType, UpdateStatus updateStatus) {
        // Update status reaches fallback only; delegate never sees update callbacks unless a
        // subclass forwards them.
        this.fallback.onOpenInfoUrlEnd(hostDeviceType, updateStatus);
    }
    @Override
    public void onUpdateBegin(HostDeviceType hostDeviceType, UpdateStatus updateStatus) {
        // Like the two update methods above, this neither logs nor catches, so an exception thrown
        // by fallback reaches whoever raised the callback.
        this.fallback.onUpdateBegin(hostDeviceType, updateStatus);
    }
}
