package astsdk;

import com.selrira.midapp.ast.api.enums.HostDeviceType;

/**
 * What registerUpdate returns: start a software update or open its information page. Results
 * arrive at the UpdateListener.
 */
public interface UpdateRegistration {
    void startUpdate(HostDeviceType deviceType);

    void openInfoUrl(HostDeviceType deviceType);
}
