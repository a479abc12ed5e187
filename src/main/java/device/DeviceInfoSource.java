package device;

import com.selrira.midapp.ast.api.enums.AppState;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * What the SDK tells about this client: its state, certificate, version and device id.
 */
public interface DeviceInfoSource {
    AppState getState();
    X509Certificate getCertificate();
    int getStatusCode();
    byte[] getVersion();
    Integer getLastErrorCode();
    String getProductName();
    String getVersionString();
    String getDeviceModel();
    List<String> getMessages();
    String getDeviceId();
    String getFirmwareVersion();
    String getLocale();
}
