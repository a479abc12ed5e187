package sdkinfo;

import device.DeviceInfoSource;
import ssms.SsmsNodeSource;

/**
 * Gives access to the client and SSMS information of the SDK.
 */
public interface InformationProvider {
    SsmsNodeSource getSsmsInformation();

    DeviceInfoSource getClientInformation();
}
