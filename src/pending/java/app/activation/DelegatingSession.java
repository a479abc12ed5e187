package app.activation;

import listener.ConfigStore;
import app.contract.SdkApi;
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
import com.selrira.midapp.ast.api.enums.w_2;
import com.selrira.midapp.ast.api.enums.x_2;
import com.selrira.midapp.ast.api.enums.UrlBlockReason;

import java.util.List;

/**
 * Every ConfigStore call goes unchanged to delegate, and the three SdkApi update callbacks go to
 * fallback. The class is abstract, so it is used through subclasses that can override single
 * calls.
 */
public abstract class DelegatingSession implements ConfigStore, SdkApi {
    protected final ConfigStore delegate;
    /**
     * This field is not final and starts as null. It stays null after the one-argument constructor
     * or a null listener. The SdkApi callbacks below dereference it, so it must be assigned before
     * any of them arrives.
     */
    protected SdkApi fallback;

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
    public Object getValue(ConfigKey configKey) {
        // The store's value is returned as is, null included. Nothing is cached here, so every
        // call reaches the store.
        return this.delegate.getValue(configKey);
    }
    @Override
    public void onDeviceConfirmation(HostDeviceType hostDeviceType, String s, ConfirmationType confirmationType) {
        this.delegate.onDeviceConfirmation(hostDeviceType, s, confirmationType);
    }

    @Override
    public void onStatusReceived(AstStatus s) {
        this.delegate.onStatusReceived(s);
    }

    @Override
    public void onStarted() {
        this.delegate.onStarted();
    }

    @Override
    public void onDeviceStatus(HostDeviceType hostDeviceType, AstStatus s) {
        this.delegate.onDeviceStatus(hostDeviceType, s);
    }

    @Override
    public void onDeviceProgress(HostDeviceType hostDeviceType, int i, int i1) {
        this.delegate.onDeviceProgress(hostDeviceType, i, i1);
    }

    @Override
    public void onOperationEnd(AstStatus s) {
        this.delegate.onOperationEnd(s);
    }
    @Override
    public void onDeviceMessage(HostDeviceType hostDeviceType, String s, Severity severity) {
        this.delegate.onDeviceMessage(hostDeviceType, s, severity);
    }
    @Override
    public void onRequestEnd(AstStatus s) {
        this.delegate.onRequestEnd(s);
    }

    @Override
    public void onStopped() {
        this.delegate.onStopped();
    }

    @Override
    public void onReset() {
        this.delegate.onReset();
    }

    @Override
    public void onDeviceCounter(HostDeviceType hostDeviceType, int i) {
        this.delegate.onDeviceCounter(hostDeviceType, i);
    }

    @Override
    public void onDeviceSelected(HostDeviceType hostDeviceType) {
        this.delegate.onDeviceSelected(hostDeviceType);
    }

    @Override
    public void onCancelled() {
        this.delegate.onCancelled();
    }

    @Override
    public void onDeviceInformation(HostDeviceType hostDeviceType, AstStatus s, String s1, String s2, int i, int i1) {
        this.delegate.onDeviceInformation(hostDeviceType, s, s1, s2, i, i1);
    }

    /**
     * The list reference is passed on without copying, so the store sees later changes the caller
     * makes to it.
     */
    @Override
    public void onListResult(AstStatus s, List<String> list) {
        this.delegate.onListResult(s, list);
    }

    @Override
    public void onSessionEnd(AstStatus s) {
        this.delegate.onSessionEnd(s);
    }

    @Override
    public void onDevicePropertyChanged(DeviceType deviceType, DeviceProperty deviceProperty, Object o) {
        this.delegate.onDevicePropertyChanged(deviceType, deviceProperty, o);
    }

    @Override
    public void onDeviceStateChanged(HostDeviceType deviceType, AstStatus s) {
        this.delegate.onDeviceStateChanged(deviceType, s);
    }

    @Override
    public void onStatusWithValue(AstStatus s, int i) {
        this.delegate.onStatusWithValue(s, i);
    }

    @Override
    public void onCardStateChanged(SmartCardState s) {
        this.delegate.onCardStateChanged(s);
    }

    @Override
    public void onPropertyResult(String s, Owner owner, ValueSource valueSource, AstStatus s1) {
        this.delegate.onPropertyResult(s, owner, valueSource, s1);
    }

    @Override
    public void onValueChanged(int i) {
        this.delegate.onValueChanged(i);
    }

    @Override
    public void onUrlBlocked(String s, UrlBlockReason urlBlockReason) {
        this.delegate.onUrlBlocked(s, urlBlockReason);
    }

    @Override
    public void onDeviceResult(HostDeviceType deviceType, AstStatus s, int i) {
        this.delegate.onDeviceResult(deviceType, s, i);
    }

    @Override
    public void onEntriesResult(AstStatus s, List<String> list) {
        this.delegate.onEntriesResult(s, list);
    }

    @Override
    public void onDeviceRangeResult(HostDeviceType deviceType, AstStatus s, int i, int i1) {
        this.delegate.onDeviceRangeResult(deviceType, s, i, i1);
    }

    @Override
    public void onTaskEnd(AstStatus s) {
        this.delegate.onTaskEnd(s);
    }

    @Override
    public void onConnectionChanged(HostDeviceType deviceType, ConnectionState s) {
        this.delegate.onConnectionChanged(deviceType, s);
    }

    @Override
    public void onProcessEnd(AstStatus s) {
        this.delegate.onProcessEnd(s);
    }

    @Override
    public void onDeviceRemoved(HostDeviceType hostDeviceType) {
        this.delegate.onDeviceRemoved(hostDeviceType);
    }

    @Override
    public void onActionEnd(AstStatus s) {
        this.delegate.onActionEnd(s);
    }

    @Override
    public void onIdle() {
        this.delegate.onIdle();
    }

    @Override
    public void onDeviceEntries(HostDeviceType deviceType, List<String> list) {
        this.delegate.onDeviceEntries(deviceType, list);
    }

    @Override
    public void onPaused() {
        this.delegate.onPaused();
    }

    /**
     * The same array is handed on without copying, so the store sees any later change the caller
     * makes to it.
     */
    @Override
    public void onDeviceData(HostDeviceType deviceType, byte[] bytes) {
        this.delegate.onDeviceData(deviceType, bytes);
    }

    @Override
    public void onDeviceRequestEnd(HostDeviceType deviceType, AstStatus s) {
        this.delegate.onDeviceRequestEnd(deviceType, s);
    }

    @Override
    public void onDeviceOperationEnd(HostDeviceType deviceType, AstStatus s) {
        this.delegate.onDeviceOperationEnd(deviceType, s);
    }

    @Override
    public void onDeviceDataResult(HostDeviceType deviceType, AstStatus s, byte[] bytes, Asn1Type asn1Type, int i, int i1) {
        this.delegate.onDeviceDataResult(deviceType, s, bytes, asn1Type, i, i1);
    }

    @Override
    public void onResumed() {
        this.delegate.onResumed();
    }

    @Override
    public void onDeviceAttemptResult(HostDeviceType deviceType, AstStatus s, int i) {
        this.delegate.onDeviceAttemptResult(deviceType, s, i);
    }

    @Override
    public void onPinRequest(HostDeviceType deviceType, PinType pinType) {
        this.delegate.onPinRequest(deviceType, pinType);
    }

    @Override
    public void onDeviceTimeout(HostDeviceType deviceType, int i) {
        this.delegate.onDeviceTimeout(deviceType, i);
    }
    @Override
    public void onConnectionStateChanged(HostDeviceType deviceType, ConnectionState connectionState) {
        this.delegate.onConnectionStateChanged(deviceType, connectionState);
    }
    @Override
    public void onDeviceSessionEnd(HostDeviceType deviceType, AstStatus astStatus) {
        this.delegate.onDeviceSessionEnd(deviceType, astStatus);
    }

    //-------------------------------------------------------------------------------------------------------------------
    // SdkApi
    //-------------------------------------------------------------------------------------------------------------------

    // forward SDK callbacks
    @Override
    public void onUpdateInformationAvailable3(HostDeviceType hostDeviceType, AstStatus astStatus, String s, String s1, x_2 updateTarget, int i) {
        // This relies on fallback being set. Unlike the ConfigStore calls, it goes to the SdkApi
        // taken from the listener, not to delegate.
        this.fallback.onUpdateInformationAvailable3(hostDeviceType, astStatus, s, s1, updateTarget, i);
    }
    @Override
    public void onOpenInfoUrlEnd3(HostDeviceType hostDeviceType, w_2 updateStatus) {
        this.fallback.onOpenInfoUrlEnd3(hostDeviceType, updateStatus);
    }
    @Override
    public void onUpdateBegin3(HostDeviceType hostDeviceType, w_2 updateStatus) {
        this.fallback.onUpdateBegin3(hostDeviceType, updateStatus);
    }
}
