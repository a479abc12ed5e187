package app.activation;

import app.contract.ConfigStore;
import app.contract.SdkApi;
import com.selrira.midapp.ast.api.enums.c_2;
import com.selrira.midapp.ast.api.enums.d_2;
import com.selrira.midapp.ast.api.enums.f_2;
import com.selrira.midapp.ast.api.enums.g_2;
import com.selrira.midapp.ast.api.enums.h_2;
import com.selrira.midapp.ast.api.enums.j_2;
import com.selrira.midapp.ast.api.enums.k_2;
import com.selrira.midapp.ast.api.enums.p_2;
import com.selrira.midapp.ast.api.enums.q_2;
import com.selrira.midapp.ast.api.enums.s_2;
import com.selrira.midapp.ast.api.enums.t_2;
import com.selrira.midapp.ast.api.enums.u_2;
import com.selrira.midapp.ast.api.enums.v_2;
import com.selrira.midapp.ast.api.enums.w_2;
import com.selrira.midapp.ast.api.enums.x_2;
import com.selrira.midapp.ast.api.enums.y_2;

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
    public Object getValue(d_2 configKey) {
        // The store's value is returned as is, null included. Nothing is cached here, so every
        // call reaches the store.
        return this.delegate.getValue(configKey);
    }
    @Override
    public void onDeviceConfirmation(j_2 hostDeviceType, String s, f_2 confirmationType) {
        this.delegate.onDeviceConfirmation(hostDeviceType, s, confirmationType);
    }

    @Override
    public void onStatusReceived(v_2 s) {
        this.delegate.onStatusReceived(s);
    }

    @Override
    public void onStarted() {
        this.delegate.onStarted();
    }

    @Override
    public void onDeviceStatus(j_2 hostDeviceType, v_2 s) {
        this.delegate.onDeviceStatus(hostDeviceType, s);
    }

    @Override
    public void onDeviceProgress(j_2 hostDeviceType, int i, int i1) {
        this.delegate.onDeviceProgress(hostDeviceType, i, i1);
    }

    @Override
    public void onOperationEnd(v_2 s) {
        this.delegate.onOperationEnd(s);
    }
    @Override
    public void onDeviceMessage(j_2 hostDeviceType, String s, p_2 severity) {
        this.delegate.onDeviceMessage(hostDeviceType, s, severity);
    }
    @Override
    public void onRequestEnd(v_2 s) {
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
    public void onDeviceCounter(j_2 hostDeviceType, int i) {
        this.delegate.onDeviceCounter(hostDeviceType, i);
    }

    @Override
    public void onDeviceSelected(j_2 hostDeviceType) {
        this.delegate.onDeviceSelected(hostDeviceType);
    }

    @Override
    public void onCancelled() {
        this.delegate.onCancelled();
    }

    @Override
    public void onDeviceInformation(j_2 hostDeviceType, v_2 s, String s1, String s2, int i, int i1) {
        this.delegate.onDeviceInformation(hostDeviceType, s, s1, s2, i, i1);
    }

    /**
     * The list reference is passed on without copying, so the store sees later changes the caller
     * makes to it.
     */
    @Override
    public void onListResult(v_2 s, List<String> list) {
        this.delegate.onListResult(s, list);
    }

    @Override
    public void onSessionEnd(v_2 s) {
        this.delegate.onSessionEnd(s);
    }

    @Override
    public void onDevicePropertyChanged(h_2 deviceType, k_2 deviceProperty, Object o) {
        this.delegate.onDevicePropertyChanged(deviceType, deviceProperty, o);
    }

    @Override
    public void onDeviceStateChanged(j_2 deviceType, v_2 s) {
        this.delegate.onDeviceStateChanged(deviceType, s);
    }

    @Override
    public void onStatusWithValue(v_2 s, int i) {
        this.delegate.onStatusWithValue(s, i);
    }

    @Override
    public void onCardStateChanged(c_2 s) {
        this.delegate.onCardStateChanged(s);
    }

    @Override
    public void onPropertyResult(String s, s_2 owner, t_2 valueSource, v_2 s1) {
        this.delegate.onPropertyResult(s, owner, valueSource, s1);
    }

    @Override
    public void onValueChanged(int i) {
        this.delegate.onValueChanged(i);
    }

    @Override
    public void onUrlBlocked(String s, y_2 urlBlockReason) {
        this.delegate.onUrlBlocked(s, urlBlockReason);
    }

    @Override
    public void onDeviceResult(j_2 deviceType, v_2 s, int i) {
        this.delegate.onDeviceResult(deviceType, s, i);
    }

    @Override
    public void onEntriesResult(v_2 s, List<String> list) {
        this.delegate.onEntriesResult(s, list);
    }

    @Override
    public void onDeviceRangeResult(j_2 deviceType, v_2 s, int i, int i1) {
        this.delegate.onDeviceRangeResult(deviceType, s, i, i1);
    }

    @Override
    public void onTaskEnd(v_2 s) {
        this.delegate.onTaskEnd(s);
    }

    @Override
    public void onConnectionChanged(j_2 deviceType, g_2 s) {
        this.delegate.onConnectionChanged(deviceType, s);
    }

    @Override
    public void onProcessEnd(v_2 s) {
        this.delegate.onProcessEnd(s);
    }

    @Override
    public void onDeviceRemoved(j_2 hostDeviceType) {
        this.delegate.onDeviceRemoved(hostDeviceType);
    }

    @Override
    public void onActionEnd(v_2 s) {
        this.delegate.onActionEnd(s);
    }

    @Override
    public void onIdle() {
        this.delegate.onIdle();
    }

    @Override
    public void onDeviceEntries(j_2 deviceType, List<String> list) {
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
    public void onDeviceData(j_2 deviceType, byte[] bytes) {
        this.delegate.onDeviceData(deviceType, bytes);
    }

    @Override
    public void onDeviceRequestEnd(j_2 deviceType, v_2 s) {
        this.delegate.onDeviceRequestEnd(deviceType, s);
    }

    @Override
    public void onDeviceOperationEnd(j_2 deviceType, v_2 s) {
        this.delegate.onDeviceOperationEnd(deviceType, s);
    }

    @Override
    public void onDeviceDataResult(j_2 deviceType, v_2 s, byte[] bytes, u_2 asn1Type, int i, int i1) {
        this.delegate.onDeviceDataResult(deviceType, s, bytes, asn1Type, i, i1);
    }

    @Override
    public void onResumed() {
        this.delegate.onResumed();
    }

    @Override
    public void onDeviceAttemptResult(j_2 deviceType, v_2 s, int i) {
        this.delegate.onDeviceAttemptResult(deviceType, s, i);
    }

    @Override
    public void onPinRequest(j_2 deviceType, q_2 pinType) {
        this.delegate.onPinRequest(deviceType, pinType);
    }

    @Override
    public void onDeviceTimeout(j_2 deviceType, int i) {
        this.delegate.onDeviceTimeout(deviceType, i);
    }
    @Override
    public void onConnectionStateChanged(j_2 deviceType, g_2 connectionState) {
        this.delegate.onConnectionStateChanged(deviceType, connectionState);
    }
    @Override
    public void onDeviceSessionEnd(j_2 deviceType, v_2 astStatus) {
        this.delegate.onDeviceSessionEnd(deviceType, astStatus);
    }

    //-------------------------------------------------------------------------------------------------------------------
    // SdkApi
    //-------------------------------------------------------------------------------------------------------------------

    // forward SDK callbacks
    @Override
    public void onUpdateInformationAvailable3(j_2 hostDeviceType, v_2 astStatus, String s, String s1, x_2 updateTarget, int i) {
        // This relies on fallback being set. Unlike the ConfigStore calls, it goes to the SdkApi
        // taken from the listener, not to delegate.
        this.fallback.onUpdateInformationAvailable3(hostDeviceType, astStatus, s, s1, updateTarget, i);
    }
    @Override
    public void onOpenInfoUrlEnd3(j_2 hostDeviceType, w_2 updateStatus) {
        this.fallback.onOpenInfoUrlEnd3(hostDeviceType, updateStatus);
    }
    @Override
    public void onUpdateBegin3(j_2 hostDeviceType, w_2 updateStatus) {
        this.fallback.onUpdateBegin3(hostDeviceType, updateStatus);
    }
}
