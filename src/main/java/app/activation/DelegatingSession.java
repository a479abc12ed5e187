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
    protected final ConfigStore delegate;
    /**
     * This field is not final and starts as null. It stays null after the one-argument constructor
     * or a null listener. The UpdateListener callbacks below dereference it, so it must be assigned before
     * any of them arrives.
     */
    protected UpdateListener fallback;

    /**
     * This leaves fallback null, so a subclass using this constructor must assign it before any
     * update callback.
     */
    protected DelegatingSession(ConfigStore configStore) {
        this.delegate = configStore;
    }

    /**
     * This stores what listener.getDelegate() returns, not the listener itself. A null listener
     * leaves fallback null.
     */
    protected DelegatingSession(ConfigStore configStore, DelegatingUpdateListener listener) {
        this.delegate = configStore;
        if (listener != null) {
            this.fallback = listener.getDelegate();
        }
    }

    //-------------------------------------------------------------------------------------------------------------------
    // ConfigStore
    //-------------------------------------------------------------------------------------------------------------------

    @Override
    public Object getAppConfigParameter(ConfigKey configKey) {
        // The store's value is returned as is, null included. Nothing is cached here, so every
        // call reaches the store.
        return this.delegate.getAppConfigParameter(configKey);
    }
    @Override
    public void onTransactionBegin(HostDeviceType hostDeviceType, String s, ConfirmationType confirmationType) {
        this.delegate.onTransactionBegin(hostDeviceType, s, confirmationType);
    }

    @Override
    public void onDisconnectHwDeviceEnd(AstStatus s) {
        this.delegate.onDisconnectHwDeviceEnd(s);
    }

    @Override
    public void onInfoHardwareDisplayMessageBegin() {
        this.delegate.onInfoHardwareDisplayMessageBegin();
    }

    @Override
    public void onPinChangeBegin(HostDeviceType hostDeviceType, AstStatus s) {
        this.delegate.onPinChangeBegin(hostDeviceType, s);
    }

    @Override
    public void onAlert(HostDeviceType hostDeviceType, int i, int i1) {
        this.delegate.onAlert(hostDeviceType, i, i1);
    }

    @Override
    public void onConnectHwDeviceEnd(AstStatus s) {
        this.delegate.onConnectHwDeviceEnd(s);
    }
    @Override
    public void onDisplayMessage(HostDeviceType hostDeviceType, String s, Severity severity) {
        this.delegate.onDisplayMessage(hostDeviceType, s, severity);
    }
    @Override
    public void onRegisterOfflineFunctionsEnd(AstStatus s) {
        this.delegate.onRegisterOfflineFunctionsEnd(s);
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
    public void onTransactionBlockBegin(HostDeviceType hostDeviceType, int i) {
        this.delegate.onTransactionBlockBegin(hostDeviceType, i);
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
    public void onLoginEnd(HostDeviceType hostDeviceType, AstStatus s, String s1, String s2, int i, int i1) {
        this.delegate.onLoginEnd(hostDeviceType, s, s1, s2, i, i1);
    }

    /**
     * The list reference is passed on without copying, so the store sees later changes the caller
     * makes to it.
     */
    @Override
    public void onDetectHwDevicesEnd(AstStatus s, List<String> list) {
        this.delegate.onDetectHwDevicesEnd(s, list);
    }

    @Override
    public void onReActivationEnd(AstStatus s) {
        this.delegate.onReActivationEnd(s);
    }

    @Override
    public void onInformationAvailable(DeviceType deviceType, DeviceProperty deviceProperty, Object o) {
        this.delegate.onInformationAvailable(deviceType, deviceProperty, o);
    }

    @Override
    public void onTransactionEnd(HostDeviceType deviceType, AstStatus s) {
        this.delegate.onTransactionEnd(deviceType, s);
    }

    @Override
    public void onPinUnblockEnd(AstStatus s, int i) {
        this.delegate.onPinUnblockEnd(s, i);
    }

    @Override
    public void onTransportPinBegin(SmartCardState s) {
        this.delegate.onTransportPinBegin(s);
    }

    @Override
    public void onPropertySynchronization(String s, Owner owner, ValueSource valueSource, AstStatus s1) {
        this.delegate.onPropertySynchronization(s, owner, valueSource, s1);
    }

    @Override
    public void appExit(int i) {
        this.delegate.appExit(i);
    }

    @Override
    public void onUrlBlocked(String s, UrlBlockReason urlBlockReason) {
        this.delegate.onUrlBlocked(s, urlBlockReason);
    }

    @Override
    public void onPinChangeEnd(HostDeviceType deviceType, AstStatus s, int i) {
        this.delegate.onPinChangeEnd(deviceType, s, i);
    }

    @Override
    public void onDeactivateEnd(AstStatus s, List<String> list) {
        this.delegate.onDeactivateEnd(s, list);
    }

    @Override
    public void onSetPropertyEnd(HostDeviceType deviceType, AstStatus s, int i, int i1) {
        this.delegate.onSetPropertyEnd(deviceType, s, i, i1);
    }

    @Override
    public void onRegisterMessagingEnd(AstStatus s) {
        this.delegate.onRegisterMessagingEnd(s);
    }

    @Override
    public void onDeviceConnection(HostDeviceType deviceType, ConnectionState s) {
        this.delegate.onDeviceConnection(deviceType, s);
    }

    @Override
    public void onSetUserIdEnd(AstStatus s) {
        this.delegate.onSetUserIdEnd(s);
    }

    @Override
    public void onActivationBegin(HostDeviceType hostDeviceType) {
        this.delegate.onActivationBegin(hostDeviceType);
    }

    @Override
    public void onTransportPinEnd(AstStatus s) {
        this.delegate.onTransportPinEnd(s);
    }

    @Override
    public void onPinUnblockBegin() {
        this.delegate.onPinUnblockBegin();
    }

    @Override
    public void onLoginBegin(HostDeviceType deviceType, List<String> list) {
        this.delegate.onLoginBegin(deviceType, list);
    }

    @Override
    public void onBusyBegin() {
        this.delegate.onBusyBegin();
    }

    /**
     * The same array is handed on without copying, so the store sees any later change the caller
     * makes to it.
     */
    @Override
    public void onCertificateDataAvailable(HostDeviceType deviceType, byte[] bytes) {
        this.delegate.onCertificateDataAvailable(deviceType, bytes);
    }

    @Override
    public void onActivationEnd(HostDeviceType deviceType, AstStatus s) {
        this.delegate.onActivationEnd(deviceType, s);
    }

    @Override
    public void onSetPropertyBegin(HostDeviceType deviceType, AstStatus s) {
        this.delegate.onSetPropertyBegin(deviceType, s);
    }

    @Override
    public void onGetPropertyEnd(HostDeviceType deviceType, AstStatus s, byte[] bytes, Asn1Type asn1Type, int i, int i1) {
        this.delegate.onGetPropertyEnd(deviceType, s, bytes, asn1Type, i, i1);
    }

    @Override
    public void onBusyEnd() {
        this.delegate.onBusyEnd();
    }

    @Override
    public void onPinRequiredEnd(HostDeviceType deviceType, AstStatus s, int i) {
        this.delegate.onPinRequiredEnd(deviceType, s, i);
    }

    @Override
    public void onPinRequiredBegin(HostDeviceType deviceType, PinType pinType) {
        this.delegate.onPinRequiredBegin(deviceType, pinType);
    }

    @Override
    public void onReport(HostDeviceType deviceType, int i) {
        this.delegate.onReport(deviceType, i);
    }
    @Override
    public void onServerConnection(HostDeviceType deviceType, ConnectionState connectionState) {
        this.delegate.onServerConnection(deviceType, connectionState);
    }
    @Override
    public void onGetPropertyBegin(HostDeviceType deviceType, AstStatus astStatus) {
        this.delegate.onGetPropertyBegin(deviceType, astStatus);
    }

    //-------------------------------------------------------------------------------------------------------------------
    // UpdateListener
    //-------------------------------------------------------------------------------------------------------------------

    // forward SDK callbacks
    @Override
    public void onUpdateInformationAvailable(HostDeviceType hostDeviceType, AstStatus astStatus, String s, String s1, UpdateTarget updateTarget, int i) {
        // This relies on fallback being set. Unlike the ConfigStore calls, it goes to the UpdateListener
        // taken from the listener, not to delegate.
        this.fallback.onUpdateInformationAvailable(hostDeviceType, astStatus, s, s1, updateTarget, i);
    }
    @Override
    public void onOpenInfoUrlEnd(HostDeviceType hostDeviceType, UpdateStatus updateStatus) {
        this.fallback.onOpenInfoUrlEnd(hostDeviceType, updateStatus);
    }
    @Override
    public void onUpdateBegin(HostDeviceType hostDeviceType, UpdateStatus updateStatus) {
        this.fallback.onUpdateBegin(hostDeviceType, updateStatus);
    }
}
