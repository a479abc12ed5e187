package listener;

import java.util.List;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.Asn1Type;
import com.selrira.midapp.ast.api.enums.ConfigKey;
import com.selrira.midapp.ast.api.enums.ConfirmationType;
import com.selrira.midapp.ast.api.enums.ConnectionState;
import com.selrira.midapp.ast.api.enums.DeviceProperty;
import com.selrira.midapp.ast.api.enums.DeviceType;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.Owner;
import com.selrira.midapp.ast.api.enums.PinType;
import com.selrira.midapp.ast.api.enums.Severity;
import com.selrira.midapp.ast.api.enums.SmartCardState;
import com.selrira.midapp.ast.api.enums.UrlBlockReason;
import com.selrira.midapp.ast.api.enums.ValueSource;

/**
 * The SDK's callback listener: the SDK reports every step of its flows here and reads its
 * app configuration through getAppConfigParameter. Written from its implementations
 * (LoggingSdkListener, BaseSelriraListener).
 */
public interface ConfigStore {
    void onDisconnectHwDeviceEnd(AstStatus status);
    void onTransactionBlockEnd(HostDeviceType hostDeviceType);
    void onDeviceConnection(HostDeviceType hostDeviceType, ConnectionState connectionState);
    void onConnectHwDeviceEnd(AstStatus status);
    void onDetectHwDevicesEnd(AstStatus status, List<String> devices);
    void onCertificateDataAvailable(HostDeviceType hostDeviceType, byte[] bytes);
    void onTransportPinBegin(SmartCardState smartCardState);
    void onDisplayMessage(HostDeviceType hostDeviceType, String text, Severity severity);
    void onTransactionBlockBegin(HostDeviceType hostDeviceType, int pinTimeout);
    void onInfoHardwareDisplayMessageBegin();
    void onInfoHardwareDisplayMessageEnd();
    void onInfoHardwareTransactionBegin();
    void onInfoHardwareTransactionEnd();
    void onPinUnblockBegin();
    void onPinUnblockEnd(AstStatus status, int pinTryCount);
    void onPinChangeBegin(HostDeviceType hostDeviceType, AstStatus status);
    void onSetPropertyEnd(HostDeviceType hostDeviceType, AstStatus status, int pinTryCount, int smartCardPinTryCount);
    void onPinChangeEnd(HostDeviceType hostDeviceType, AstStatus status, int pinTryCount);
    void onGetPropertyEnd(HostDeviceType hostDeviceType, AstStatus status, byte[] property, Asn1Type asn1Type, int valueLength, int format);
    void onPinRequiredEnd(HostDeviceType hostDeviceType, AstStatus status, int countRetry);
    void onReport(HostDeviceType hostDeviceType, int method);
    void onAlert(HostDeviceType hostDeviceType, int code, int subCode);
    void onPinRequiredBegin(HostDeviceType hostDeviceType, PinType pinType);
    void onLoginEnd(HostDeviceType hostDeviceType, AstStatus status, String key, String message, int expiry, int countRetry);
    void onTransactionEnd(HostDeviceType hostDeviceType, AstStatus status);
    void onTransactionBegin(HostDeviceType hostDeviceType, String key, ConfirmationType confirmationType);
    void onDeactivateEnd(AstStatus status, List<String> invalidParameterKeys);
    void onActivationEnd(HostDeviceType hostDeviceType, AstStatus status);
    void onSetPropertyBegin(HostDeviceType hostDeviceType, AstStatus status);
    void onRegisterOfflineFunctionsEnd(AstStatus status);
    void onReActivationEnd(AstStatus status);
    void onActivationBegin(HostDeviceType hostDeviceType);
    void onPropertySynchronization(String alias, Owner owner, ValueSource valueSource, AstStatus status);
    void onServerConnection(HostDeviceType hostDeviceType, ConnectionState connectionState);
    void onRegisterMessagingEnd(AstStatus status);
    void onLoginBegin(HostDeviceType hostDeviceType, List<String> devices);
    void appExit(int state);
    void onGetPropertyBegin(HostDeviceType hostDeviceType, AstStatus status);
    void onSetUserIdEnd(AstStatus status);
    void onUrlBlocked(String serverMessage, UrlBlockReason reason);
    void onBusyBegin();
    void onBusyEnd();
    Object getAppConfigParameter(ConfigKey key);
    void onInformationAvailable(DeviceType deviceType, DeviceProperty propertyType, Object propertyValue);
    void onTransportPinEnd(AstStatus transportPinStatus);
}
